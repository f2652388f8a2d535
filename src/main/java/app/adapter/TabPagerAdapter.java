package app.adapter;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHelpers;
import app.fragment.AppFragment;
import app.fragment.FragmentStore;
import app.pager.FragmentPageAdapter;
import app.ui.main.CategoryTab;
import app.ui.main.WallpaperListFragment;

public final class TabPagerAdapter extends FragmentPageAdapter {

    public final List<CategoryTab> tabs;
    public final boolean useDesktopLayout;

    /**
     * The list is kept as given, not copied, so later changes to it change the page count.
     */
    public TabPagerAdapter(FragmentStore fragmentManager, Lifecycle lifecycle, ArrayList tabs, boolean useDesktopLayout) {
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
        this.useDesktopLayout = useDesktopLayout;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final AppFragment createFragment(int position) {
        WallpaperListFragment fragment;
        // All three branches build the same fragment from the tab's name and categoryId. position
        // must be below tabs.size().
        if (position != 0) {
            if (position != 1) {
                int pageSize = WallpaperListFragment.PAGE_SIZE;
                fragment = AppHelpers.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
            } else {
                int pageSize = WallpaperListFragment.PAGE_SIZE;
                fragment = AppHelpers.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
            }
        } else {
            int pageSize = WallpaperListFragment.PAGE_SIZE;
            fragment = AppHelpers.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
        }
        return fragment;
    }
}
