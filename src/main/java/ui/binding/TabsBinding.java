/*
 * Holds a FrameLayout root, a TabLayout and a ViewPager2, stored as given. getRoot returns the
 * root for ViewBinding.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
    public final TabLayout tabs;
    public final FrameLayout root;
    public final ViewPager2 pager;

    public TabsBinding(FrameLayout root, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
