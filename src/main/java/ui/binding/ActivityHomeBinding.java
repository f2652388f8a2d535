/*
 * Holds the home screen's views as public final fields and returns the first constructor argument
 * as the root. The constructor stores each view unchanged, so the argument order alone decides
 * which view each field names.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_home; coordinator is the root view again, under another name.
 */
public final class ActivityHomeBinding implements ViewBinding
{
    public final CoordinatorLayout rootView;
    public final TextView title;
    public final LinearLayout tabContainer;
    /**
     * This is a separate field from rootView, so code that uses coordinator keeps working even if
     * a different view is passed as root.
     */
    public final CoordinatorLayout coordinator;
    public final BottomAppBar bottomBar;
    public final ElasticImageView profileButton;
    public final ElasticImageView searchButton;
    public final ViewPager2 pager;

    /**
     * profileButton and searchButton are both ElasticImageView, and rootView and coordinator are
     * both CoordinatorLayout. Swapping either pair still compiles but wires clicks or the root to
     * the wrong view.
     */
    public ActivityHomeBinding(CoordinatorLayout rootView,
            TextView title,
            LinearLayout tabContainer,
            CoordinatorLayout coordinator,
            BottomAppBar bottomBar,
            ElasticImageView profileButton,
            ElasticImageView searchButton,
            ViewPager2 pager)
    {
        this.rootView      = rootView;
        this.title         = title;
        this.tabContainer  = tabContainer;
        this.coordinator   = coordinator;
        this.bottomBar     = bottomBar;
        this.profileButton = profileButton;
        this.searchButton  = searchButton;
        this.pager         = pager;
    }

    /**
     * getRoot returns rootView, the first argument, not coordinator.
     */
    @Override
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }
}
