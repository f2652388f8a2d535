/*
 * Holds the collection screen's views as public final fields that callers read directly. The
 * constructor only stores what it is given, and getRoot returns rootView. That is the fourth
 * constructor argument, not the first.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_collection; the constructor takes the views in id order, the root
 * among them.
 */
public final class ActivityCollectionBinding implements ViewBinding
{
    public final ElasticImageView backButton;
    public final TextView titleView;
    public final ImageView coverImage;
    public final RecyclerView recyclerView;
    /**
     * The root is positional, so a caller passing the views in a different order would get a
     * different root without any compile error.
     */
    public final CoordinatorLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView countView;

    /**
     * titleView and countView share a type, as do nothing else here, so swapping those two
     * arguments compiles but shows each text in the other's place.
     */
    public ActivityCollectionBinding(ElasticImageView backButton,
            TextView titleView,
            ImageView coverImage,
            RecyclerView recyclerView,
            CoordinatorLayout rootView,
            SwipeRefreshLayout swipeRefresh,
            TextView countView)
    {
        this.backButton   = backButton;
        this.titleView    = titleView;
        this.coverImage   = coverImage;
        this.recyclerView = recyclerView;
        this.rootView     = rootView;
        this.swipeRefresh = swipeRefresh;
        this.countView    = countView;
    }

    /**
     * The covariant return type lets callers get the CoordinatorLayout without a cast.
     */
    @Override
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }
}
