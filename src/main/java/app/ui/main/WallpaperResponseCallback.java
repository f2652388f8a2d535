/*
 * Receives wallpaper list replies for a WallpaperListFragment and writes the result into that
 * fragment's fields and views. Kind 0 hides the loader, sets the adapter to the reply's items,
 * stores replies whose from is 1 in preferences under the fragment's reqTag and, for category id
 * -1, stores the total as "wallpaperCount". Any other kind appends the reply's items after those
 * already shown. Both kinds clear the fragment's isLoading flag on success and on failure, and the
 * fragment's adapter must exist before a successful reply arrives.
 */
package app.ui.main;

import android.content.SharedPreferences;
import android.view.View;

import app.adapter.WallpaperAdapter;
import app.wallpapers.util.AppHelper;

import callbacks.Callback;

import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.WallpaperResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import store.ContextAdapter;

public final class WallpaperResponseCallback implements Callback {
    public final WallpaperListFragment fragment;
    public final int kind;

    @Override
    public final void onSuccess(Object response) {
        WallpaperListFragment wallpaperListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                View loader = wallpaperListFragment.getBinding().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "loader");
                loader.setVisibility(View.GONE);
                // The fragment's wallpaperResponse is overwritten with each reply in both kinds.
                wallpaperListFragment.wallpaperResponse = (WallpaperResponse) response;
                // Only a reply with from equal to 1 is stored. A reply with from 21 updates the
                // list but leaves the stored JSON alone.
                if (wallpaperListFragment.wallpaperResponse.getFrom() == 1) {
                    ContextAdapter session = AppHelper.createAdapter(wallpaperListFragment.requireContext());
                    String reqTag = wallpaperListFragment.reqTag;
                    if (reqTag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reqTag");
                        throw null;
                    }
                    WallpaperResponse wallpaperResponse2 = wallpaperListFragment.wallpaperResponse;
                    if (wallpaperResponse2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
                        throw null;
                    }
                    String json = new Gson().toJson(wallpaperResponse2);
                    SharedPreferences.Editor editor = session.preferences.edit();
                    // The reply is stored as Gson JSON under the key held in reqTag, so lists with
                    // different tags keep separate stored copies.
                    editor.putString(reqTag, json);
                    editor.apply();
                }
                WallpaperResponse wallpaperResponse3 = wallpaperListFragment.wallpaperResponse;
                if (wallpaperResponse3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
                    throw null;
                }
                List<Wallpaper> data = wallpaperResponse3.getData();
                WallpaperResponse wallpaperResponse4 = wallpaperListFragment.wallpaperResponse;
                if (wallpaperResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperResponse");
                    throw null;
                }
                int total = wallpaperResponse4.getTotal();
                // -1 is the id the All and Trending tabs use, and CategoriesFragment reads this
                // count for the All tab title.
                if (wallpaperListFragment.categoryId == -1) {
                    AppHelper.createAdapter(wallpaperListFragment.requireContext()).preferences.edit().putInt("wallpaperCount", total).apply();
                }
                WallpaperAdapter wallpaperAdapter = wallpaperListFragment.wallpaperAdapter;
                if (wallpaperAdapter != null) {
                    // Kind 0 passes only the new reply's items, while the other kind passes the
                    // old items followed by the new ones.
                    wallpaperAdapter.setItems(data);
                    // A first page or refresh lets paging ask for the next page again.
                    wallpaperListFragment.isLoading = false;
                    wallpaperListFragment.getBinding().swipeRefresh.setRefreshing(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                wallpaperListFragment.wallpaperResponse = (WallpaperResponse) response;
                List<Wallpaper> data2 = wallpaperListFragment.wallpaperResponse.getData();
                // Builds a new list instead of adding to getItems, so the adapter receives a fresh
                // list object. With 20 items shown and 20 received it gets 40, with the old ones
                // first.
                ArrayList arrayList = new ArrayList<>();
                WallpaperAdapter wallpaperAdapter2 = wallpaperListFragment.wallpaperAdapter;
                if (wallpaperAdapter2 != null) {
                    arrayList.addAll(wallpaperAdapter2.getItems());
                    arrayList.addAll(data2);
                    wallpaperListFragment.isLoading = false;
                    WallpaperAdapter wallpaperAdapter3 = wallpaperListFragment.wallpaperAdapter;
                    if (wallpaperAdapter3 != null) {
                        wallpaperAdapter3.setItems(arrayList);
                        wallpaperListFragment.getBinding().swipeRefresh.setRefreshing(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
        }
    }

    @Override
    public final void onFailure(Object response) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                View loader = this.fragment.getBinding().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "loader");
                loader.setVisibility(View.GONE);
                // A failed first page or refresh ends the spinner and lets paging try again.
                this.fragment.getBinding().swipeRefresh.setRefreshing(false);
                this.fragment.isLoading = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                // A failed further page only clears isLoading and leaves the shown items and the
                // refresh spinner untouched, so paging may request again.
                this.fragment.isLoading = false;
                return;
        }
    }

    public WallpaperResponseCallback(WallpaperListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
