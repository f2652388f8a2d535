/*
 * Holds a ConstraintLayout root with a RecyclerView and its SwipeRefreshLayout, each stored once
 * by the constructor without null checks. getRoot returns the root for the ViewBinding contract.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding
{
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshListBinding(ConstraintLayout root,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh)
    {
        this.root           = root;
        this.recyclerView   = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return root;
    }
}
