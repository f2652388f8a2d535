/*
 * Creates one WallpaperListFragment per CategoryTab through AppHelper.newCategoryFragment, passing
 * the tab's name, its category id and the desktop flag. The page count follows the size of the tab
 * list. The adapter keeps that list by reference rather than copying it.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.CategoryTab;
import app.ui.main.WallpaperListFragment;
import app.wallpapers.util.AppHelper;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final List<CategoryTab> tabs;
    public final boolean useDesktopLayout;

    /**
     * The raw ArrayList is stored as List<CategoryTab>. Each element must be a CategoryTab, or
     * createFragment throws ClassCastException when it reads the tab's fields.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList tabs, boolean useDesktopLayout) {
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
        this.useDesktopLayout = useDesktopLayout;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        WallpaperListFragment fragment;
        if (position != 0) {
            if (position != 1) {
                fragment = AppHelper.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
            } else {
                fragment = AppHelper.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
            }
        } else {
            fragment = AppHelper.newCategoryFragment(this.tabs.get(position).name, this.tabs.get(position).categoryId, this.useDesktopLayout);
        }
        return fragment;
    }
}
