/*
 * Handles replies for the favorites screen's wallpaper list: type 0 is the first page or a
 * refresh, and any other type is a next page. Success stores the response on the fragment, then
 * either replaces the adapter items, saves the JSON and toggles the empty view, or appends the new
 * page to the items shown. Every reply clears isLoaded so paging can ask again. First-page
 * replies, success or failure, also clear loadingState and stop the spinner, and page successes
 * stop the spinner too.
 */
package app.ui.main;

import android.view.View;

import app.adapter.WallpaperAdapter;
import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.WallpaperResponse;
import callbacks.Callback;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCallback implements Callback {
    /**
     * Picks the branch in both handlers.
     */
    public final int type;
    public final FavoritesFragment fragment;

    public WallpaperCallback(FavoritesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Object response) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // The loading flag, the spinner and the paging block are cleared on failure too,
                // so the screen is not left loading.
                this.fragment.loadingState.setValue(Boolean.FALSE);
                this.fragment.getBinding().swipeRefresh.setRefreshing(false);
                this.fragment.isLoaded = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                this.fragment.isLoaded = false;
                break;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        FavoritesFragment favoritesFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                favoritesFragment.loadingState.setValue(Boolean.FALSE);
                favoritesFragment.wallpaperResponse = (WallpaperResponse) response;
                WallpaperResponse wallpaperResponse = favoritesFragment.wallpaperResponse;
                if (wallpaperResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
                    throw null;
                }
                // Saved as JSON under "wallpaperFavResponse" only for the first page; appended
                // pages are not saved.
                AppHelper.createAdapter(favoritesFragment.requireContext()).preferences.edit().putString("wallpaperFavResponse", new Gson().toJson(wallpaperResponse)).apply();
                WallpaperResponse wallpaperResponse2 = favoritesFragment.wallpaperResponse;
                if (wallpaperResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
                    throw null;
                }
                List<Wallpaper> data2 = wallpaperResponse2.getData();
                WallpaperAdapter wallpaperAdapter = favoritesFragment.wallpaperAdapter;
                if (wallpaperAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                    throw null;
                }
                // Replaces all items, so a refresh drops earlier pages.
                wallpaperAdapter.setItems(data2);
                // A fresh first page may have a next one again, so paging may go on.
                favoritesFragment.isLoaded = false;
                favoritesFragment.getBinding().swipeRefresh.setRefreshing(false);
                // The empty view is shown only when the list is empty, and hidden otherwise.
                if (data2.isEmpty()) {
                    favoritesFragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    favoritesFragment.getBinding().emptyView.setVisibility(View.GONE);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                // Holds only the newest page.
                favoritesFragment.wallpaperResponse = (WallpaperResponse) response;
                List<Wallpaper> data3 = favoritesFragment.wallpaperResponse.getData();
                ArrayList arrayList = new ArrayList();
                WallpaperAdapter wallpaperAdapter2 = favoritesFragment.wallpaperAdapter;
                if (wallpaperAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                    throw null;
                }
                // Old items come first, then the new page. Example: 24 shown plus 12 fetched gives
                // 36 items.
                arrayList.addAll(wallpaperAdapter2.getItems());
                arrayList.addAll(data3);
                favoritesFragment.isLoaded = false;
                WallpaperAdapter wallpaperAdapter3 = favoritesFragment.wallpaperAdapter;
                if (wallpaperAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                    throw null;
                }
                wallpaperAdapter3.setItems(arrayList);
                favoritesFragment.getBinding().swipeRefresh.setRefreshing(false);
                return;
        }
    }
}
