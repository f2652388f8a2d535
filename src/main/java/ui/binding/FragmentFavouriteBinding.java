/*
 * Holds the favourites list's five views as public final fields and returns the first argument as
 * the root. emptyView and loadingLayout are both FrameLayout, so their constructor order decides
 * which one each field holds.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_favourite.
 */
public final class FragmentFavouriteBinding implements ViewBinding
{
    public final ConstraintLayout root;
    public final FrameLayout emptyView;
    public final FrameLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Swapping emptyView and loadingLayout still compiles, but would show the empty state while
     * loading and the loader when the list is empty.
     */
    public FragmentFavouriteBinding(ConstraintLayout root,
            FrameLayout emptyView,
            FrameLayout loadingLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh)
    {
        this.root          = root;
        this.emptyView     = emptyView;
        this.loadingLayout = loadingLayout;
        this.recyclerView  = recyclerView;
        this.swipeRefresh  = swipeRefresh;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout directly.
     */
    @Override
    public ConstraintLayout getRoot()
    {
        return root;
    }
}
