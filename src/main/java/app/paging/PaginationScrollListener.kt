/*
 * Requests the next page when a grid list is scrolled until its last item is completely visible.
 * The kind given to the constructor picks which screen target is cast to. Each branch checks that
 * screen's loading flag and item count, then either calls the screen's own loader or fetches the
 * stored response's nextPageUrl with a callback bound to the screen. While the flag stays set, no
 * further page is requested.
 */
package app.paging

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.CollectionFragment
import app.ui.main.FavoritesFragment
import app.ui.main.WallpaperCallback
import app.ui.main.WallpaperListFragment
import app.wallpaper.action.CollectionResponseHandler
import app.wallpapers.util.AppHelper
import com.cytanex.wallpapers.main.CollectionActivity
import com.cytanex.wallpapers.main.SearchActivity
import search.SearchCallback

/**
 * target must be the class matching kind, such as a SearchActivity for KIND_SEARCH, or the cast in
 * onScrolled throws; the layout manager must be a GridLayoutManager for the same reason.
 */
class PaginationScrollListener(
    private val kind: Int,
    private val target: Any,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            KIND_COLLECTION -> {
                val fragment = target as CollectionFragment
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!fragment.isLoading) {
                    // Pages load once the last completely visible item is the last one. The flag is set before the
                    // request so repeated onScrolled calls do not start a second load.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == (fragment.collectionAdapter.differ as AsyncListDiffer<*>).currentList.size - 1) {
                        fragment.isLoading = true
                        fragment.loadNextPage()
                    }
                }
            }

            KIND_FAVORITES -> {
                val fragment = target as FavoritesFragment
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!fragment.isLoaded) {
                    // With 20 items this passes only when index 19 is the last completely visible
                    // item. With no items, size - 1 is -1, which equals RecyclerView.NO_POSITION,
                    // so an empty list with nothing visible also passes.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == fragment.wallpaperAdapter.getItems().size - 1) {
                        // With a stored response, the next page comes from its nextPageUrl, and
                        // nothing is fetched when that URL is null; without a response,
                        // loadFavorites runs instead.
                        val response = fragment.wallpaperResponse
                        if (response != null) {
                            response.nextPageUrl?.let {
                                AppHelper.fetchWallpapers(
                                    source = "FAV",
                                    url = it,
                                    callback = WallpaperCallback(fragment, 1),
                                )
                            }
                        } else {
                            fragment.loadFavorites()
                        }

                        // This is set after the request is issued, and also when no URL was
                        // available, so reaching the end stops further attempts while it stays
                        // true.
                        fragment.isLoaded = true
                    }
                }
            }

            KIND_SEARCH -> {
                val activity = target as SearchActivity
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!activity.isLoading) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == activity.wallpaperAdapter.getItems().size - 1) {
                        activity.wallpaperResponse?.nextPageUrl?.let {
                            AppHelper.fetchWallpapers(
                                source = "STAG",
                                url = it,
                                callback = SearchCallback(activity, 1),
                            )
                        }
                        // This is set even when nextPageUrl is null, so after the last page,
                        // reaching the end does nothing more while the flag stays set.
                        activity.isLoading = true
                    }
                }
            }

            KIND_CATEGORY -> {
                // Like KIND_COLLECTION, this sets the flag first and leaves the fetch to the
                // fragment's loadNextPage.
                val activity = target as WallpaperListFragment
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!activity.isLoading) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == activity.wallpaperAdapter.getItems().size - 1) {
                        activity.isLoading = true
                        activity.loadNextPage()
                    }
                }
            }

            KIND_COLLECTION_DETAIL -> {
                val activity = target as CollectionActivity
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!activity.isLoading) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == activity.wallpaperAdapter.getItems().size - 1) {
                        // The flag is set before either the fetch or loadWallpapers, so an
                        // onScrolled arriving during either one sees it set.
                        activity.isLoading = true

                        val response = activity.wallpaperResponse
                        if (response != null) {
                            response.nextPageUrl?.let {
                                AppHelper.fetchWallpapers(
                                    source = "WALL_C",
                                    url = it,
                                    callback = CollectionResponseHandler(activity, 1),
                                )
                            }
                        } else {
                            activity.loadWallpapers()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * KIND_EXPLORE has no branch in onScrolled, so a listener built with it, or with any
         * unlisted value, never loads anything.
         */
        const val KIND_EXPLORE = 0
        const val KIND_COLLECTION = 1
        const val KIND_FAVORITES = 2
        const val KIND_CATEGORY = 3
        const val KIND_COLLECTION_DETAIL = 4
        const val KIND_SEARCH = 5
    }
}
