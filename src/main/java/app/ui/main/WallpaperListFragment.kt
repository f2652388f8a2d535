package app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewBindingFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.WallpaperAdapter
import app.network.ResponseListener
import app.paging.BounceEdgeEffectFactory
import app.paging.PaginationScrollListener
import app.wallpapers.util.AppHelper
import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.cytanex.wallpapers.R
import com.cytanex.wallpapers.data.response.WallpaperResponse
import ui.binding.LottieListBinding

/**
 * Fragment that displays a list of wallpapers.
 * It handles fetching wallpapers from the API, pagination, and displaying them in a RecyclerView.
 */
class WallpaperListFragment : Fragment() {

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same view hierarchy each
     * time the view is recreated.
     */
    val binding by lazy { ViewBindingFactory(6, this).invoke() as LottieListBinding }
    lateinit var wallpaperAdapter: WallpaperAdapter
    @JvmField
    var isLoading = false
    @JvmField
    var isDesktop = false
    /**
     * Set in onCreate. It is both the preference key of the cached response and the network tag
     * that onDestroy cancels.
     */
    lateinit var reqTag: String
    @JvmField
    var wallpaperResponse: WallpaperResponse? = null
    var tagFilter = "LATEST"
    @JvmField
    var categoryId = -1
    val liveData = MutableLiveData<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var layoutRes = R.layout.item_wallpaper

        // The desktop grid takes its span count from resources and uses item_desktop cells. Mobile
        // keeps the layout manager's own span count.
        if (isDesktop) {
            val spanCount = requireActivity().resources.getInteger(R.integer.span_count_desktop)
            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
            layoutRes = R.layout.item_desktop
        }

        // Show the cached response for this tag first; fall back to the store's default value.
        val store = AppHelper.createAdapter(requireActivity())
        val json = store.preferences.getString(reqTag, Gson().toJson(store.defaultValue))!!
        val wallpapers = WallpaperResponse.convertJsonToWallpaperResponse(json)

        wallpaperAdapter = WallpaperAdapter(requireActivity(), layoutRes).apply {
            onItemClickListener = TransitionLauncher(1, this@WallpaperListFragment)
        }

        binding.recyclerView.apply {
            adapter = wallpaperAdapter
            edgeEffectFactory = BounceEdgeEffectFactory(1)
        }

        // Cached items are shown before any request. The first page fetched replaces them; later
        // pages are appended.
        wallpaperAdapter.setItems(wallpapers.data)

        // Clearing wallpaperResponse makes the next paging call restart from the first page.
        // Emptying the adapter lets the loader show again.
        binding.swipeRefresh.setOnRefreshListener {
            wallpaperResponse = null
            wallpaperAdapter.setItems(ArrayList())
            loadWallpapers()
        }

        binding.recyclerView.addOnScrollListener(PaginationScrollListener(3, this))
        liveData.observe(viewLifecycleOwner) { }
    }

    /**
     * Loads wallpapers from the API based on the current filters.
     */
    fun loadWallpapers() {
        val type = if (isDesktop) "desktop" else "mobile"

        // Only "trending", in any letter case, sorts by views. Every other filter sorts by
        // creation time.
        val orderBy = if (tagFilter.equals("trending", ignoreCase = true)) {
            "views"
        } else {
            "created_at"
        }

        // The full-screen loader appears only when nothing, cached or fetched, is on screen.
        if (wallpaperAdapter.getItems().isEmpty()) {
            binding.loader.visibility = View.VISIBLE
        }

        // Keeps the response so loadNextPage can follow its nextPageUrl, caches the first page,
        // shows it, ends any refresh indicator and hides the loader.
        val response = WallpaperResponseCallback(this, 0)

        // The reqTag tag lets onDestroy cancel this request.
        AndroidNetworking.get("https://wallpapers-api.example/api/wallpapers")
            .setTag(reqTag)
            .addQueryParameter("category_id", categoryId.toString())
            .addQueryParameter("order_by", orderBy)
            .addQueryParameter("type", type)
            .addQueryParameter("isCollection", "0")
            .addQueryParameter("isPremium", null)
            .build()
            .getAsObject(WallpaperResponse::class.java, ResponseListener(response, 2))
    }

    /**
     * Loads the next page of wallpapers.
     */
    fun loadNextPage() {
        // No page fetched yet, so the first page is requested instead.
        if (wallpaperResponse == null) {
            loadWallpapers()
            return
        }

        val path = wallpaperResponse?.nextPageUrl

        // A null nextPageUrl marks the last page, and no request is made.
        if (path == null) {
            return
        }

        // Appends the page and clears isLoading, so the next page can be asked for.
        val response = WallpaperResponseCallback(this, 1)

        AppHelper.fetchWallpapers(reqTag, path, response)
    }

    /**
     * Loads the next page of wallpapers or loads wallpapers if none are loaded.
     */
    override fun onStart() {
        // Runs on every start. Once a response is held, returning to the fragment fetches the next
        // page rather than reloading.
        if (wallpaperResponse != null) loadNextPage() else loadWallpapers()
        super.onStart()
    }

    /**
     * Cancels any pending wallpaper requests tagged for this fragment.
     */
    override fun onDestroy() {
        AppHelper.submitRequest(reqTag)
        super.onDestroy()
    }

    /**
     * Reads the filter arguments and builds the request tag from them.
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Missing arguments keep the defaults "LATEST" and -1. The desktop flag defaults to
            // false.
            tagFilter = getString("TAG", tagFilter)
            categoryId = getInt("CAT_ID", categoryId)
            isDesktop = getBoolean("DESKTOP", false)
        }

        // Concatenates the three filters, e.g. "LATEST" + -1 + false gives "LATEST-1false".
        reqTag = tagFilter + categoryId + isDesktop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
