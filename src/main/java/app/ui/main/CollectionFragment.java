/*
 * Shows the category list in a swipe-to-refresh list and fetches further pages as the user
 * scrolls. onViewCreated fills the adapter from the category response stored by the helper, then
 * wires refresh and a pagination scroll listener. onResume fetches the first page when no response
 * is held, or the next page when one is. ResponseCallback writes categoryResponse and isLoading
 * back and calls updateCategories, which submits the list, stops the spinner and stores the sum of
 * the category counts.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewBindingFactory;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.adapter.CollectionAdapter;
import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.CategoryResponse;

import app.paging.BounceEdgeEffectFactory;
import app.paging.PaginationScrollListener;

import refresh.RefreshListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.RefreshListBinding;

import java.util.Iterator;
import java.util.List;

public final class CollectionFragment extends Fragment {
    public static final int INITIAL_STATE;
    public CollectionAdapter collectionAdapter;
    public CategoryResponse categoryResponse;
    /**
     * ResponseCallback sets this to false when a load ends, so paging can ask again.
     */
    public boolean isLoading;
    /**
     * Built on first use; every later access gets the same binding.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(1, this));

    public CollectionFragment() {
        new MutableLiveData();
    }

    /**
     * Static so the callback can call it with the fragment. Example: categories with counts 3, 5
     * and 2 store 10 under "wallpaperCount", and an empty list stores 0.
     */
    public static final void updateCategories(CollectionFragment collectionFragment, List list) {
        CollectionAdapter collectionAdapter = collectionFragment.collectionAdapter;
        // The adapter exists only after onViewCreated, so an earlier call throws.
        if (collectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collectionAdapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        ((AsyncListDiffer) collectionAdapter.differ).submitList(list);
        ((RefreshListBinding) collectionFragment.binding.getValue()).swipeRefresh.setRefreshing(false);
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Category) it.next()).getCount();
        }
        AppHelper.createAdapter(collectionFragment.requireContext()).preferences.edit().putInt("wallpaperCount", i).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout comes from the lazy binding rather than from the inflater passed in.
        ConstraintLayout root = ((RefreshListBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onResume() {
        // A resume with no response yet fetches from scratch; later resumes only ask for the next
        // page.
        if (this.categoryResponse != null) {
            loadNextPage();
        } else {
            loadCategories();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        AppHelper.submitRequest("COLL");
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Must happen before the adapter is read below and before any callback reaches
        // updateCategories.
        this.collectionAdapter = new CollectionAdapter(requireContext(), requireActivity());
        CategoryResponse categoryResponse = AppHelper.createAdapter(requireContext()).getCategoryResponse();
        RefreshListBinding refreshListBinding = (RefreshListBinding) this.binding.getValue();
        CollectionAdapter collectionAdapter = this.collectionAdapter;
        if (collectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collectionAdapter");
            throw null;
        }
        refreshListBinding.recyclerView.setAdapter(collectionAdapter);
        refreshListBinding.recyclerView.setEdgeEffectFactory(new BounceEdgeEffectFactory(1));
        CollectionAdapter collectionAdapter2 = this.collectionAdapter;
        if (collectionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collectionAdapter");
            throw null;
        }
        // Shows the stored list before any network reply arrives.
        List<Category> data = categoryResponse.getData();
        Intrinsics.checkNotNullParameter(data, "list");
        ((AsyncListDiffer) collectionAdapter2.differ).submitList(data);
        RefreshListener refreshListener = new RefreshListener(12, this);
        refreshListBinding.swipeRefresh.setOnRefreshListener(refreshListener);
        ((RefreshListBinding) this.binding.getValue()).recyclerView.addOnScrollListener(new PaginationScrollListener(1, this));
    }

    public final void loadCategories() {
        // Fetches the first page for the current user's id. The reply goes to ResponseCallback
        // type 0, which replaces the list.
        AppHelper.fetchCategories("COLL", String.valueOf(AppHelper.createAdapter(requireContext()).getUser().getId()), new ResponseCallback(0, this));
    }

    /**
     * With no response yet this falls back to the first page. When the last response has no next
     * page URL nothing is fetched, so paging stops at the end. A fetched page goes to
     * ResponseCallback type 1, which appends it.
     */
    public final void loadNextPage() {
        CategoryResponse categoryResponse = this.categoryResponse;
        if (categoryResponse != null) {
            String nextPageUrl = categoryResponse.getNextPageUrl();
            if (nextPageUrl != null) {
                AppHelper.fetchWallpapers("COLL", nextPageUrl, new ResponseCallback(1, this), CategoryResponse.class);
            }
        } else {
            loadCategories();
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
