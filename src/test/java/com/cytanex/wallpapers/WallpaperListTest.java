/*
 * Checks HomeActivity's category tabs and the wallpaper list page that each tab holds, plus a
 * CategoriesFragment hosted on its own with the DESKTOP argument. cacheCategories writes the
 * categories response and a wallpaper count into Backend.prefs before the activity starts; the
 * tabs are built from these, and without them no tabs appear. The helpers find fragments by their
 * "f" tags, read ids from a page's adapter, and page forward by scrolling to the last item and
 * waiting for an exact item count. A list page keeps its response in preferences under a key like
 * ALL_TAG, which one test reads and another seeds directly.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.androidnetworking.AndroidNetworking;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.google.android.material.tabs.TabLayout;

import app.ui.main.CategoriesFragment;
import app.ui.main.WallpaperListFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import ui.binding.TabsBinding;

/**
 * The Home tab of HomeActivity, its category tabs and their wallpaper pages, against the
 * backend stand-in (21 mobile wallpapers; Cities holds 18 and 17; most viewed are 8, 21, 3).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WallpaperListTest {
    /**
     * Preference key under which the All tab's page stores its response, as the current_page check
     * shows; the cached-page test writes it directly, so the page has something to show before any
     * reply arrives.
     */
    private static final String ALL_TAG = "All(21)-1false";

    @Before
    public void setUp() {
        // Called before each test and ahead of cacheCategories, which writes through
        // Backend.prefs.
        Backend.use();
    }

    @Test
    public void homeTabListsPagesAndOpensWallpaper() throws IOException {
        // The categories must be in preferences before the activity is built, because the tabs are
        // made while it starts.
        cacheCategories();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesFragment tabs = categories(home);
        // The first label carries the total of 21 that cacheCategories stored, then comes
        // Trending, then the categories from the cached response.
        assertEquals(List.of("All(21)", "Trending", "Abstract", "Cities", "Minimal", "Nature"), labels(tabs));
        WallpaperListFragment all = page(tabs);
        Backend.idleUntil(() -> count(all) == 10);
        // Newest first: the ids run 21, 20, 19.
        assertEquals(List.of(21, 20, 19), ids(all).subList(0, 3));
        // After page one, the All tab's stored response records current_page 1.
        assertTrue(Backend.prefs().getString(ALL_TAG, "").contains("\"current_page\":1"));
        // Two scrolls to the end take the list from 10 to 20 and then to 21; the last page holds
        // the single oldest wallpaper, id 1, at index 20.
        pageTo(all, 20);
        pageTo(all, 21);
        assertEquals(1, ids(all).get(20).intValue());
        assertEquals(View.GONE, all.getBinding().loader.getVisibility());

        RecyclerView list = all.getBinding().recyclerView;
        list.scrollToPosition(0);
        // After returning to the top, the short idle lets position 0 be bound before it is
        // clicked.
        Backend.idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen receives the tapped wallpaper, id 21, with DESKTOP false, since this
        // Home shows the mobile list.
        assertEquals(21, opened.getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
        assertFalse(opened.getBooleanExtra("DESKTOP", true));
    }

    /** The stored page opens first; Trending orders by views, a category tab by its own wallpapers. */
    @Test
    public void storedPageOpensAndTabsFilter() throws IOException {
        cacheCategories();
        // A stored pagePosition of 1 makes the pager open on Trending, so page(tabs) returns that
        // page without any tab being selected.
        Backend.prefs().edit().putInt("pagePosition", 1).apply();
        CategoriesFragment tabs = categories(Robolectric.buildActivity(HomeActivity.class).setup().get());
        WallpaperListFragment trending = page(tabs);
        assertEquals("Trending", trending.getTagFilter());
        Backend.idleUntil(() -> count(trending) == 10);
        // Trending orders by views, so 8, 21 and 3 come first.
        assertEquals(List.of(8, 21, 3), ids(trending).subList(0, 3));

        TabLayout tabLayout = ((TabsBinding) tabs.bindingLazy.getValue()).tabs;
        // Tab 3 is Cities. Its page exists only once it is selected, hence the null check inside
        // the wait.
        tabLayout.getTabAt(3).select();
        Backend.idleUntil(() -> page(tabs) != null && count(page(tabs)) == 2);
        assertEquals(List.of(18, 17), ids(page(tabs)));
        // Selecting a tab stores its position back under pagePosition.
        assertEquals(3, Backend.prefs().getInt("pagePosition", 0));
    }

    /**
     * Refresh after the last page: the list empties (loader shown), reloads page one and pages again.
     * A failed page leaves paging open; a failed refresh ends the spinner.
     */
    @Test
    public void refreshAfterLastPageReloadsAndPagesAgain() throws Exception {
        cacheCategories();
        WallpaperListFragment all = page(categories(Robolectric.buildActivity(HomeActivity.class).setup().get()));
        Backend.idleUntil(() -> count(all) == 10);
        // The first end-scroll fails; the two end-scrolls after it must still reach 20 and then
        // 21.
        Backend.failedScrollTo(all.getBinding().recyclerView, 9, Backend.SERVER.baseUrl());
        pageTo(all, 20);
        pageTo(all, 21);
        // One more scroll past the last page, plus 300 ms of idle, must add nothing, so the count
        // stays at 21.
        scrollToEnd(all);
        Backend.idleFor(300);
        assertEquals(21, count(all));

        // The check requires Backend.failedRefresh to return false; this failed refresh is tried
        // before the real one and must leave all 21 items.
        assertFalse(Backend.failedRefresh(all.getBinding().swipeRefresh));
        // A real refresh empties the list at once and shows the loader until page one, 10 items,
        // is back, after which paging works again up to 20.
        Backend.refresh(all.getBinding().swipeRefresh);
        assertEquals(0, count(all));
        assertEquals(View.VISIBLE, all.getBinding().loader.getVisibility());
        Backend.idleUntil(() -> count(all) == 10);
        assertEquals(View.GONE, all.getBinding().loader.getVisibility());
        pageTo(all, 20);
    }

    /** The cached page shows first, without the loader; leaving the page cancels its request (the connection closes). */
    @Test
    public void cachedPageShowsAndLeavingCancels() throws IOException {
        cacheCategories();
        // Seeds the All tab's stored response with category 3's list, so ids 18 and 17 show
        // straight from preferences with the loader hidden.
        Backend.prefs().edit().putString(ALL_TAG, Backend.get("/api/wallpapers?category_id=3&type=mobile")).apply();
        // The loopback socket on a free port accepts connections but never answers, so once
        // AndroidNetworking's backend property points at it, the page's request stays open.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty(AndroidNetworking.BACKEND_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            WallpaperListFragment all = page(categories(home.get()));
            assertEquals(List.of(18, 17), ids(all));
            assertEquals(View.GONE, all.getBinding().loader.getVisibility());
            silent.setSoTimeout(5000);
            Socket request;
            do {
                // Accepts connections, waiting up to 5 s each, until one carries the page's
                // request for category -1; any other request made at startup is passed over.
                request = silent.accept();
            } while (!Backend.head(request.getInputStream()).startsWith("GET /api/wallpapers?category_id=-1"));
            // Tearing the activity down should cancel that request; a read of -1, end of stream,
            // within 5 s shows that the client closed the connection.
            home.pause().stop().destroy();
            request.setSoTimeout(5000);
            assertEquals(-1, request.getInputStream().read());
        }
    }

    @Test
    public void noCachedCategoriesNoTabs() {
        // Without cacheCategories nothing is stored, so there are no tab labels and no pager
        // pages.
        CategoriesFragment tabs = categories(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals(0, labels(tabs).size());
        assertEquals(0, ((TabsBinding) tabs.bindingLazy.getValue()).pager.getAdapter().getItemCount());
    }

    /** A desktop Home tab asks for desktop wallpapers, shows them in item_desktop cells and says so on tap. */
    @Test
    public void desktopPageListsDesktopWallpapers() throws IOException {
        cacheCategories();
        // The fragment is hosted directly in a plain FragmentActivity with DESKTOP true, which is
        // how a desktop Home passes it.
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putBoolean("DESKTOP", true);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once; its current page is then awaited until it holds the
        // three desktop wallpapers.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.idleUntil(() -> page(fragment) != null && count(page(fragment)) == 3);
        WallpaperListFragment all = page(fragment);
        assertEquals(List.of(24, 23, 22), ids(all));
        RecyclerView list = all.getBinding().recyclerView;
        // Desktop cells use two columns, and each card is 120dp tall in pixels at the screen
        // density; at Robolectric's default mdpi, a density of 1.0, that is 120 px.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card);
        assertEquals(Math.round(120 * host.getResources().getDisplayMetrics().density), card.getLayoutParams().height);
        card.performClick();
        // The started wallpaper screen receives DESKTOP true.
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("DESKTOP", false));
    }

    private static CategoriesFragment categories(FragmentActivity home) {
        // Finds the Home tab by tag "f0" in the activity's fragment manager, and the cast fails if
        // that tag holds a different fragment.
        return (CategoriesFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static List<String> labels(CategoriesFragment fragment) {
        // Reads each tab's label in order; String.valueOf turns a missing label into "null"
        // instead of failing.
        TabLayout tabs = ((TabsBinding) fragment.bindingLazy.getValue()).tabs;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    private static WallpaperListFragment page(CategoriesFragment fragment) {
        ViewPager2 pager = ((TabsBinding) fragment.bindingLazy.getValue()).pager;
        // Looks up the child fragment tagged "f" plus the pager's current item; the result is null
        // until that page has been created.
        return (WallpaperListFragment) fragment.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    private static int count(WallpaperListFragment fragment) {
        return fragment.getWallpaperAdapter().getItemCount();
    }

    /**
     * Collects ids in adapter order, for comparing with List.of.
     */
    private static List<Integer> ids(WallpaperListFragment fragment) {
        List<Integer> out = new ArrayList<>();
        for (Wallpaper w : fragment.getWallpaperAdapter().getItems()) {
            out.add(w.getId());
        }
        return out;
    }

    private static void scrollToEnd(WallpaperListFragment fragment) {
        RecyclerView list = fragment.getBinding().recyclerView;
        // Scrolling to the last adapter position is what pageTo relies on to pull the next page;
        // on an empty list the position would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    private static void pageTo(WallpaperListFragment fragment, int size) {
        scrollToEnd(fragment);
        // Waits for exactly size items, so a page that brings more or fewer never satisfies the
        // wait.
        Backend.idleUntil(() -> count(fragment) == size);
    }

    /** What the intro caches: the backend's mobile categories and the sum of their counts. */
    private static void cacheCategories() throws IOException {
        // Stores the backend's mobile categories response and a wallpaperCount of 21 under the
        // keys the tabs read; 21 is the total that the "All(21)" label shows.
        Backend.prefs().edit().putString("categoryResponse", Backend.get("/api/categories?type=mobile&isCollection=0")).putInt("wallpaperCount", 21).apply();
    }

    /** Reads a request's first line. */
}
