/*
 * Builds the category tab pager. It reads the stored category list, turns it into CategoryTab
 * entries and hands them to a TabPagerAdapter inside a ViewPager2, which a TabLayoutMediator links
 * to the tab strip. desktopMode comes from the "DESKTOP" argument in onCreate and is passed to the
 * adapter, so it is already set when onViewCreated runs in the normal lifecycle order. The
 * selected page index is kept in preferences under "pagePosition" and restored whenever the view
 * is built again.
 */
package app.ui.main;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewBindingFactory;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabPagerAdapter;
import app.wallpapers.util.AppHelper;

import com.google.android.material.tabs.TabLayoutMediator;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.response.CategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import refresh.RefreshListener;

import ui.binding.TabsBinding;

public final class CategoriesFragment extends Fragment {
    public static final int INITIAL_PAGE;
    /**
     * Holds the tabs in display order. This same list object is passed to TabPagerAdapter.
     */
    public final ArrayList tabs;
    public final Lazy bindingLazy;
    public boolean desktopMode;
    /**
     * Assigned in onViewCreated and null before that.
     */
    public TabPagerAdapter fragmentWallpaperAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout root = ((TabsBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CategoryResponse categoryResponse = AppHelper.createAdapter(requireContext()).getCategoryResponse();
        // The fragment outlives its view, so a rebuilt view starts its tabs over.
        this.tabs.clear();
        // With no categories, no tabs are added at all, not even All and Trending, and the pager
        // gets an adapter over an empty list.
        if (!categoryResponse.getData().isEmpty()) {
            // The All title shows the count stored as "wallpaperCount", which
            // WallpaperResponseCallback writes for category id -1. With nothing stored the title
            // is "All(0)", and a stored 250 gives "All(250)".
            int allCount = AppHelper.createAdapter(requireContext()).preferences.getInt("wallpaperCount", 0);
            // Both fixed tabs use id -1, so they differ only by name. Real categories follow with
            // their own ids.
            this.tabs.add(new CategoryTab("All(" + allCount + ")", -1));
            this.tabs.add(new CategoryTab("Trending", -1));
            List data = categoryResponse.getData();
            if (data.size() > 1) {
                // Compares names in natural String order, which is case-sensitive, so "Zen" sorts
                // before "abstract". The sort reorders the list returned by getData in place.
                Comparator<Category> sortComparator = Comparator.comparing(Category::getName);
                if (data.size() > 1) {
                    // The category list is sorted by name before tabs are built. Lists of 0 or 1
                    // items are left as they are.
                    Collections.sort(data, sortComparator);
                }
            }
            for (Category category : (List<Category>) data) {
                this.tabs.add(new CategoryTab(category.getName(), category.getId()));
            }
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        this.fragmentWallpaperAdapter = new TabPagerAdapter(fragmentManager, lifecycle, this.tabs, this.desktopMode);
        TabsBinding tabsBinding = (TabsBinding) this.bindingLazy.getValue();
        ViewPager2 viewPager = tabsBinding.pager;
        TabPagerAdapter tabPagerAdapter = this.fragmentWallpaperAdapter;
        // The adapter was assigned just above, so this check passes and the method returns from
        // inside this branch.
        if (tabPagerAdapter != null) {
            viewPager.setAdapter(tabPagerAdapter);
            // The mediator calls this strategy once per tab to set that tab up. What it does is
            // decided by RefreshListener's kind 14 branch.
            final RefreshListener tabConfigurationStrategy = new RefreshListener(14, this);
            ViewPager2 viewPager2 = tabsBinding.pager;
            // attach() needs the pager adapter already set, which is why setAdapter runs first.
            new TabLayoutMediator(tabsBinding.tabs, viewPager2, tabConfigurationStrategy).attach();
            // Passing false jumps without a scroll animation. ViewPager2 clamps an out-of-range
            // index into the adapter's range, so a stored 7 with 5 tabs opens page 4.
            viewPager2.setCurrentItem(AppHelper.createAdapter(requireContext()).preferences.getInt("pagePosition", 0), false);
            // Stores each selected page as "pagePosition", so the next start opens it again.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // apply writes in the background without blocking the UI thread. After several
                    // quick page changes, the last position written wins.
                    AppHelper.createAdapter(requireContext()).preferences.edit().putInt("pagePosition", position).apply();
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentWallpaperAdapter");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            // Without arguments, or without the key, desktopMode stays false.
            this.desktopMode = baseBundle.getBoolean("DESKTOP", false);
        }
    }

    static {
        INITIAL_PAGE = 0;
    }

    public CategoriesFragment() {
        // Starts empty; onViewCreated adds the fixed tabs only when categories exist.
        this.tabs = new ArrayList<>();
        // ViewBindingFactory kind 3 supplies the TabsBinding on the first getValue. onCreateView
        // and onViewCreated then share that one instance.
        this.bindingLazy = LazyKt.lazy(new ViewBindingFactory(3, this));
    }
}
