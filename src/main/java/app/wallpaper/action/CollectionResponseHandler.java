/*
 * Applies the result of a wallpaper page request to CollectionActivity. Type 0 replaces the
 * adapter's items with the response data and stops the pull-to-refresh spinner. Any other type
 * shows the current items followed by the new page. Both success paths store the latest response
 * in the activity's wallpaperResponse first. Type 0 ends loading through setLoading, while other
 * types clear the isLoading field directly, on both success and failure.
 */
package app.wallpaper.action;

import app.adapter.WallpaperAdapter;
import callbacks.Callback;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.WallpaperResponse;
import com.cytanex.wallpapers.main.CollectionActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionResponseHandler implements Callback {
    // 0 replaces the shown wallpapers, otherwise appends the next page
    public final int type;
    public final CollectionActivity activity;

    public CollectionResponseHandler(CollectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Object response) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // A failed first page or refresh ends the spinner and lets loading start again.
                this.activity.getBinding().swipeRefresh.setRefreshing(false);
                this.activity.setLoading(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                // A failed next page only clears isLoading, so another page can be requested; the
                // spinner and the shown items are left as they are.
                this.activity.isLoading = false;
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                CollectionActivity collectionActivity = this.activity;
                // The response must be a WallpaperResponse, or this cast throws
                // ClassCastException.
                WallpaperResponse wallpaperResponse = (WallpaperResponse) response;
                // The response is stored before the adapter check, so it is kept even when the
                // adapter is missing and the call then throws.
                collectionActivity.wallpaperResponse = wallpaperResponse;
                collectionActivity.getBinding().swipeRefresh.setRefreshing(false);
                List<Wallpaper> data = wallpaperResponse.getData();
                WallpaperAdapter adapter = collectionActivity.wallpaperAdapter;
                if (adapter != null) {
                    adapter.setItems(data);
                    collectionActivity.setLoading(false);
                    return;
                }
                // Reached only when wallpaperAdapter was never assigned; the handler throws
                // instead of skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                CollectionActivity collectionActivity2 = this.activity;
                WallpaperResponse wallpaperResponse2 = (WallpaperResponse) response;
                collectionActivity2.wallpaperResponse = wallpaperResponse2;
                List<Wallpaper> data2 = wallpaperResponse2.getData();
                // Builds a new list from the current items and then the page: 20 shown items and a
                // 20-item page give 40 items, old ones first.
                ArrayList arrayList = new ArrayList();
                WallpaperAdapter adapter2 = collectionActivity2.wallpaperAdapter;
                if (adapter2 != null) {
                    arrayList.addAll(adapter2.getItems());
                    arrayList.addAll(data2);
                    adapter2.setItems(arrayList);
                    collectionActivity2.isLoading = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                throw null;
        }
    }
}
