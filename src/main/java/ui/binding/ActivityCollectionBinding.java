package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_collection; the constructor takes the views in id order, the root among them.
 */
public final class ActivityCollectionBinding implements ViewBinding
{
    public final ElasticImageView back;
    public final TextView categoryTV;
    public final ImageView parallaxImageView;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView wallTV;

    public ActivityCollectionBinding(ElasticImageView back,
            TextView categoryTV,
            ImageView parallaxImageView,
            RecyclerView recyclerView,
            CoordinatorLayout root,
            SwipeRefreshLayout swipeRefresh,
            TextView wallTV)
    {
        this.back              = back;
        this.categoryTV        = categoryTV;
        this.parallaxImageView = parallaxImageView;
        this.recyclerView      = recyclerView;
        this.root              = root;
        this.swipeRefresh      = swipeRefresh;
        this.wallTV            = wallTV;
    }

    @Override
    public CoordinatorLayout getRoot()
    {
        return root;
    }
}
