/*
 * Handles replies for two screens, chosen by type: 0 is the category tab's first page or a
 * refresh, 1 is its next page, and any other value is the intro screen. For the tab, owner is the
 * CollectionFragment: success stores the response, clears isLoading and pushes the list through
 * updateCategories, and type 1 appends the new page to the current list. For the intro, owner is
 * the IntroActivity, and success stores the response as JSON and the summed wallpaper count in
 * preferences without touching any view.
 */
package app.ui.main;

import app.adapter.CollectionAdapter;
import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.CategoryResponse;
import com.cytanex.wallpapers.main.IntroActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import callbacks.Callback;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.RefreshListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResponseCallback implements Callback {
    /**
     * Picks the branch in both handlers; it must match the owner, since owner is cast without a
     * check.
     */
    public final int type;
    public final Object owner;

    public ResponseCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Object response) {
        // A failed load or page of the Category tab ends its spinner and lets paging try again;
        // the intro's failure changes no state.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                ((CollectionFragment) this.owner).isLoading = false;
                ((RefreshListBinding) ((CollectionFragment) this.owner).binding.getValue()).swipeRefresh.setRefreshing(false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                ((CollectionFragment) this.owner).isLoading = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                break;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                CollectionFragment collectionFragment = (CollectionFragment) this.owner;
                // The latest response replaces the old one, so the next page URL now comes from
                // it.
                collectionFragment.categoryResponse = (CategoryResponse) response;
                CategoryResponse categoryResponse = collectionFragment.categoryResponse;
                if (categoryResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryResponse");
                    throw null;
                }
                // Saved as JSON under "categoryResponse", the same key the intro path writes.
                AppHelper.createAdapter(collectionFragment.requireContext()).preferences.edit().putString("categoryResponse", new Gson().toJson(categoryResponse)).apply();
                CategoryResponse categoryResponse2 = collectionFragment.categoryResponse;
                // A first page or refresh lets paging ask for the next page again.
                collectionFragment.isLoading = false;
                if (categoryResponse2 != null) {
                    CollectionFragment.updateCategories(collectionFragment, categoryResponse2.getData());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryResponse");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                CollectionFragment collectionFragment2 = (CollectionFragment) this.owner;
                // Holds only the newest page; its next page URL drives the following loadNextPage.
                collectionFragment2.categoryResponse = (CategoryResponse) response;
                List<Category> data = collectionFragment2.categoryResponse.getData();
                ArrayList arrayList = new ArrayList();
                CollectionAdapter collectionAdapter = collectionFragment2.collectionAdapter;
                if (collectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collectionAdapter");
                    throw null;
                }
                // Old items come first, then the new page. Example: 20 shown plus 10 fetched
                // submit 30 items, and the stored count is summed over all 30.
                List currentList = ((AsyncListDiffer) collectionAdapter.differ).getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                arrayList.addAll(currentList);
                arrayList.addAll(data);
                collectionFragment2.isLoading = false;
                CollectionFragment.updateCategories(collectionFragment2, arrayList);
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                CategoryResponse categoryResponse3 = (CategoryResponse) response;
                IntroActivity introActivity = (IntroActivity) this.owner;
                // Writes the same two keys as the category tab: the response JSON and the summed
                // count.
                AppHelper.createAdapter(introActivity).preferences.edit().putString("categoryResponse", new Gson().toJson(categoryResponse3)).apply();
                Iterator<Category> it = categoryResponse3.getData().iterator();
                // Example: categories with counts 4 and 6 store 10.
                int total = 0;
                while (it.hasNext()) {
                    total += it.next().getCount();
                }
                AppHelper.createAdapter(introActivity).preferences.edit().putInt("wallpaperCount", total).apply();
                return;
        }
    }
}
