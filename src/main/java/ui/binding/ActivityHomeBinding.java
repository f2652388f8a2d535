package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_home; main is the root view again, under its layout id.
 */
public final class ActivityHomeBinding implements ViewBinding
{
    public final CoordinatorLayout root;
    public final TextView appName;
    public final LinearLayout bottomContainer;
    public final CoordinatorLayout main;
    public final BottomAppBar myBar;
    public final ElasticImageView profile;
    public final ElasticImageView search;
    public final ViewPager2 vp2;

    public ActivityHomeBinding(CoordinatorLayout root,
            TextView appName,
            LinearLayout bottomContainer,
            CoordinatorLayout main,
            BottomAppBar myBar,
            ElasticImageView profile,
            ElasticImageView search,
            ViewPager2 vp2)
    {
        this.root            = root;
        this.appName         = appName;
        this.bottomContainer = bottomContainer;
        this.main            = main;
        this.myBar           = myBar;
        this.profile         = profile;
        this.search          = search;
        this.vp2             = vp2;
    }

    @Override
    public CoordinatorLayout getRoot()
    {
        return root;
    }
}
