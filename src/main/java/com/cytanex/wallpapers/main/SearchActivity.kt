/*
 * Runs a wallpaper search screen that either opens straight on a query passed in the "QUERY" extra
 * or waits for the user to type one. search() slides the results panel in or out, clears the grid
 * and sends a tagged request whose parsed WallpaperResponse goes to a SearchCallback;
 * showResults() then fills the grid and toggles the empty-state view. wallpaperResponse and
 * isLoading are public fields, shared with the pagination scroll listener and callbacks that
 * receive this activity. A row of shuffled palette colours is also shown.
 */
package com.cytanex.wallpapers.main

import app.adapter.CollectionAdapter
import app.adapter.WallpaperAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewBindingFactory
import animation.AnimationEndAction
import app.network.ResponseListener
import app.paging.BounceEdgeEffectFactory
import app.ui.main.TransitionLauncher
import com.androidnetworking.AndroidNetworking
import com.cytanex.wallpapers.R
import com.cytanex.wallpapers.data.models.Wallpaper
import com.cytanex.wallpapers.data.response.WallpaperResponse
import com.github.florent37.viewanimator.ViewAnimator
import ui.binding.ActivitySearchBinding
import h0.WindowInsetsListener
import app.paging.PaginationScrollListener
import runnables.FocusRunnable
import search.SearchCallback
import search.SearchClickListener
import search.SearchEditorActionListener
import search.SearchTextWatcher
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter
import app.wallpapers.util.AppHelper
import java.util.ArrayList
import java.util.Collections

class SearchActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * The binding is created lazily on first access, and onCreate reads it first when it passes
     * binding.root to setContentView.
     */
    val binding by lazy { ViewBindingFactory(10, this).invoke() as ActivitySearchBinding }

    lateinit var wallpaperAdapter: WallpaperAdapter
    @JvmField
    var isLoading = false
    @JvmField
    var wallpaperResponse: WallpaperResponse? = null

    /**
     * The concatenated string is split into seven-character chunks, each a "#RRGGBB" value, which
     * gives ten colours.
     */
    val colors = ("#000000#AFE9DD#C3B1E1#77DD77"
            + "#FFB380#FF6961#FFE680#AC939D#FF80E5#80E5FF").chunked(7).toMutableList()

    /**
     * Posts to the main looper, so focusRunnable runs on the UI thread after onCreate has
     * returned.
     */
    val handler = Handler(Looper.getMainLooper())
    val focusRunnable = FocusRunnable(16, this)

    /**
     * The target activity is passed in rather than taken from this. An empty list shows the
     * lLLottie view, a non-empty one hides it, and in both cases the swipe-refresh spinner is
     * stopped.
     */
    fun showResults(activity: SearchActivity, list: MutableList<Wallpaper>) {
        activity.wallpaperAdapter.setItems(list)
        activity.binding.lLLottie.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        activity.binding.swipeRefresh.isRefreshing = false
    }

    override fun onBackPressed() {
        // When the results panel is open from typing, not from a "QUERY" launch, back clears the
        // input and hides the keyboard instead of closing the activity. With a launch query, back
        // always finishes.
        if (binding.frameLayout.visibility == View.VISIBLE && !intent.hasExtra("QUERY")) {
            binding.searchInput.setText("")
            hideKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        val insetsListener = WindowInsetsListener(22)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, insetsListener)

        VerticalOverScrollBounceEffectDecorator(ScrollViewOverScrollDecorAdapter(binding.scrollView))
        val backListener = SearchClickListener(this, 1)
        binding.backButton.setOnClickListener(backListener)
        val searchBackListener = SearchClickListener(this, 2)
        binding.searchBack.setOnClickListener(searchBackListener)
        wallpaperAdapter = WallpaperAdapter(this)
        wallpaperAdapter.onItemClickListener = TransitionLauncher(3, this)
        binding.recyclerView.adapter = wallpaperAdapter
        binding.recyclerView.setEdgeEffectFactory(BounceEdgeEffectFactory(1))
        wallpaperAdapter.setItems(ArrayList())
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.recyclerView.addOnScrollListener(PaginationScrollListener(5, this))
        // A launch query replaces the search bar with the top bar and searches right away;
        // otherwise the search bar is shown and focus is requested later through the handler.
        if (intent.hasExtra("QUERY")) {
            binding.topBar.visibility = View.VISIBLE
            binding.searchBar.visibility = View.GONE
            val stringExtra = intent.getStringExtra("QUERY")!!
            // Queries starting with "#" are searched but not shown as a title in binding.name.
            if (!stringExtra.startsWith("#", false)) {
                binding.name.text = stringExtra
                binding.name.visibility = View.VISIBLE
            }
            binding.frameLayout.visibility = View.VISIBLE
            search(stringExtra)
        } else {
            binding.topBar.visibility = View.GONE
            binding.searchBar.visibility = View.VISIBLE
            handler.post(focusRunnable)
        }
        // Every colour string is parsed to an int; the order is shuffled, so each screen opening
        // shows the palette in a new order.
        val arrayList = arrayListOf<Int>()
        val colorIterator: Iterator<String> = colors.iterator()
        while (colorIterator.hasNext()) {
            arrayList.add(Color.parseColor(colorIterator.next()))
        }

        Collections.shuffle(arrayList)
        val collectionAdapter = CollectionAdapter(this, arrayList, R.layout.item_palette)
        collectionAdapter.differ = SearchClickListener(this, 0)
        binding.paletteRecyclerView.adapter = collectionAdapter
    }

    fun search(query: String) {
        // The last query's page is forgotten, so the emptied grid does not page that query on.
        wallpaperResponse = null
        // A non-empty query opens the panel and searches; an empty one clears the grid, slides the
        // panel away and hides the keyboard.
        if (query.length > 0) {
            if (binding.frameLayout.visibility != View.VISIBLE) {
                // The panel starts one root height below its place and slides up to translationY 0
                // over 250 ms; if the root has not been laid out yet, that height is 0 and the
                // slide covers no distance.
                binding.frameLayout.translationY = binding.root.height.toFloat()
                binding.frameLayout.visibility = View.VISIBLE
                val animator = ViewAnimator.animate(binding.frameLayout)
                animator.property("translationY", 0.0f)
                val interpolator = DecelerateInterpolator()
                animator.interpolator(interpolator)
                animator.duration(250)
                animator.start()
            }
            // Old results are cleared and the loader shown before the request, so stale items
            // never stay on screen while it runs.
            wallpaperAdapter.setItems(ArrayList())
            binding.lLLottie.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
            val userId = AppHelper.createAdapter(this).getUser().userId!!
            // The same "STAG" tag is passed to AppHelper.submitRequest and set on the new request.
            AppHelper.submitRequest("STAG")
            val callback = SearchCallback(this, 0)
            val request = AndroidNetworking.get("https://wallpapers.example/api/search")
            request.setTag("STAG")
            request.addQueryParameter("user_id", userId)
            request.addQueryParameter("order_by", "created_at")
            request.addQueryParameter("search", query)
            // The response body is parsed into WallpaperResponse and handed through
            // ResponseListener to the SearchCallback built from this activity.
            request.build().getAsObject(WallpaperResponse::class.java, ResponseListener(callback, 3))
        } else {
            wallpaperAdapter.setItems(ArrayList())
            if (binding.frameLayout.visibility == View.VISIBLE) {
                val height = binding.root.height.toFloat()
                val hideAnimator = ViewAnimator.animate(binding.frameLayout)
                hideAnimator.property("translationY", height)
                val hideInterpolator = DecelerateInterpolator()
                hideAnimator.interpolator(hideInterpolator)
                hideAnimator.duration(250)
                // The panel slides down by the root height, and AnimationEndAction runs once the
                // animation stops.
                hideAnimator.onStop(AnimationEndAction(19, this))
                hideAnimator.start()
            }
            hideKeyboard()
        }
    }

    fun hideKeyboard() {
        // The keyboard is hidden using the input's window token, after focus is cleared from the
        // field.
        binding.searchInput.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }
}
