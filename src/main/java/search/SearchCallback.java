package search;

import android.view.View;

import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.WallpaperResponse;
import com.cytanex.wallpapers.main.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback;

/**
 * Search results for SearchActivity: kind 0 shows the first page of a new search, any other kind
 * appends the next page. Either way the response is kept for its next_page_url and paging may go
 * on.
 */
public final class SearchCallback implements Callback {
    public final SearchActivity activity;
    public final int kind;

    public SearchCallback(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        WallpaperResponse wallpaperResponse = (WallpaperResponse) response;
        this.activity.wallpaperResponse = wallpaperResponse;
        this.activity.isLoading = false;
        if (this.kind == 0) {
            this.activity.getBinding().loader.setVisibility(View.GONE);
            this.activity.showResults(this.activity, wallpaperResponse.getData());
        } else {
            List<Wallpaper> items = new ArrayList<>(this.activity.wallpaperAdapter.getItems());
            items.addAll(wallpaperResponse.getData());
            this.activity.wallpaperAdapter.setItems(items);
        }
    }

    @Override
    public void onFailure(Object error) {
        this.activity.getBinding().loader.setVisibility(View.GONE);
        // A failed page leaves paging open for the next try.
        this.activity.isLoading = false;
    }
}
