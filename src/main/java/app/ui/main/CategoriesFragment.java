package app.ui.main;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabPagerAdapter;
import app.wallpapers.util.AppHelper;

import com.google.android.material.tabs.TabLayout;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.CategoryResponse;

import app.paging.l1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m0.b_2;

import ui.binding.TabsBinding;

import x0.r0_2;
import x0.x_2;

/**
 * Hosts one pager page per tab: "All(n)" and "Trending" first, then one tab per category. The last
 * selected page is restored from preferences.
 */
public final class CategoriesFragment extends x_2 {
    public static final int INITIAL_PAGE;
    public final ArrayList tabs;
    public final w6.e_2 binding$delegate;
    public boolean desktopMode;
    public TabPagerAdapter fragmentWallpaperAdapter;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        r2.a_2.i(inflater, "inflater");
        FrameLayout root = ((TabsBinding) this.binding$delegate.a()).root;
        r2.a_2.h(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void F(View view) {
        r2.a_2.i(view, "view");
        CategoryResponse a = AppHelper.getSession(J()).getCategories();
        // With no categories the tab list stays empty, so the pager gets no pages at all.
        if (!a.getData().isEmpty()) {
            // "wallpaperCount" is written by WallpaperResponseCallback for id -1 requests and
            // reads 0 until then. For example, 120 gives the label "All(120)".
            int allCount = AppHelper.getSession(J()).preferences.getInt("wallpaperCount", 0);
            this.tabs.add(new CategoryTab("All(" + allCount + ")", -1));
            this.tabs.add(new CategoryTab("Trending", -1));
            List data = a.getData();
            if (data.size() > 1) {
                x.h_2 sortComparator = new x.h_2(6);
                if (data.size() > 1) {
                    // The category list is sorted with x.h_2(6) before tabs are built. Lists of 0
                    // or 1 items are left as they are.
                    Collections.sort(data, sortComparator);
                }
            }
            // Category tabs follow the two fixed tabs, so category k sits at tab index k + 2.
            for (Category category : (List<Category>) data) {
                this.tabs.add(new CategoryTab(category.getName(), category.getId()));
            }
        }
        r0_2 i = i();
        r2.a_2.h(i, "getChildFragmentManager(...)");
        u_2 lifecycle = X;
        r2.a_2.h(lifecycle, "<get-lifecycle>(...)");
        this.fragmentWallpaperAdapter = new TabPagerAdapter(i, lifecycle, this.tabs, this.desktopMode);
        TabsBinding tabsBinding = (TabsBinding) this.binding$delegate.a();
        ViewPager2 viewPager = tabsBinding.pager;
        TabPagerAdapter tabPagerAdapter = this.fragmentWallpaperAdapter;
        if (tabPagerAdapter != null) {
            viewPager.setAdapter(tabPagerAdapter);
            final b_2 tabConfigurationStrategy = new b_2(14, this);
            final TabLayout tabLayout = tabsBinding.tabs;
            ViewPager2 viewPager2 = tabsBinding.pager;
            p5.k_2 tabLayoutMediator = new p5.k_2(tabLayout, viewPager2, tabConfigurationStrategy);
            // Follows the TabLayoutMediator attach rules: it may attach only once and needs the
            // pager adapter already set. That is why setAdapter runs first, and why each rule has
            // its own exception below.
            if (!tabLayoutMediator.e) {
                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                tabLayoutMediator.d = adapter;
                if (adapter != null) {
                    tabLayoutMediator.e = true;
                    p5.i_2 pageChangeCallback = new p5.i_2(tabLayout);
                    ((List) viewPager2.m.b).add(pageChangeCallback);
                    p5.j_2 onTabSelectedListener = new p5.j_2(viewPager2, true);
                    ArrayList list = tabLayout.V;
                    if (!list.contains(onTabSelectedListener)) {
                        list.add(onTabSelectedListener);
                    }
                    l1_2 pagerAdapterObserver = new l1_2(2, tabLayoutMediator);
                    tabLayoutMediator.d.j(pagerAdapterObserver);
                    tabLayoutMediator.a();
                    // Syncs the tab indicator to the pager's current page before the saved page is
                    // restored.
                    tabLayout.h(viewPager2.getCurrentItem(), 0.0f, true, true, true);
                    // Restores "pagePosition" without animation. The default 0 opens the first
                    // tab.
                    viewPager2.b(AppHelper.getSession(J()).preferences.getInt("pagePosition", 0), false);
                    return;
                }
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        r2.a_2.M("fragmentWallpaperAdapter");
        throw null;
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        BaseBundle baseBundle = this.p;
        if (baseBundle != null) {
            // A missing argument bundle or key leaves desktopMode false.
            this.desktopMode = baseBundle.getBoolean("DESKTOP", false);
        }
    }

    static {
        INITIAL_PAGE = 0;
    }

    public CategoriesFragment() {
        CategoryTab[] categoryTabArr = {new CategoryTab("All", -1), new CategoryTab("Trending", -1)};
        new ArrayList<>(new x6.f_2(categoryTabArr, true));
        // Starts empty; F adds the fixed tabs only when categories exist.
        this.tabs = new ArrayList<>();
        p0_2 viewBindingFactory = new p0_2(3, this);
        this.binding$delegate = new w6.e_2(viewBindingFactory);
    }
}
