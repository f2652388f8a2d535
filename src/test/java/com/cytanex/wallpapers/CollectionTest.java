package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.CategoryResponse;
import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.adapter.CategoryViewHolder;
import app.ui.main.CollectionFragment;

import backend.BackendServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ui.binding.RefreshListBinding;

/**
 * Home's Category tab (CollectionFragment) and the collection screen (CollectionActivity),
 * against the backend stand-in (mobile categories Nature 12, Abstract 4, Cities 2, Minimal 3 and
 * premium; Nature's wallpapers newest first are 12 down to 1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CollectionTest {
    /**
     * System properties outlive a test within the same JVM, so resetting here keeps a test that
     * cleared or redirected the backend from affecting the next one.
     */
    @Before
    public void setUp() {
        Backend.use();
    }

    @Test
    public void categoryTabListsCategoriesAndOpensOne() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CollectionFragment tab = categoryTab(home);
        // The category load is asynchronous, so the looper runs until all four names have arrived
        // before anything is asserted.
        Backend.idleUntil(() -> names(tab).size() == 4);
        assertEquals(List.of("Nature", "Abstract", "Cities", "Minimal"), names(tab));
        // 21 is the sum of the four categories' counts, 12 + 4 + 2 + 3, saved to the session
        // store.
        assertEquals(21, Backend.prefs().getInt("wallpaperCount", 0));
        RecyclerView list = binding(tab).recyclerView;
        // Position 0 is only bound because the list has already laid out its first rows; an
        // unbound position returns null.
        CategoryViewHolder nature = (CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Nature", nature.categoryText.getText().toString());
        // Nature's 12 wallpapers are expected to read as "10+ walls", not as the exact number.
        assertEquals("10+ walls", nature.descriptionText.getText().toString());
        assertEquals(View.GONE, nature.lockIcon.getVisibility());
        // Position 3, Minimal, is expected to show the lock.
        assertEquals(View.VISIBLE, ((CategoryViewHolder) list.findViewHolderForAdapterPosition(3)).lockIcon.getVisibility());
        // Waits for the thumbnail to load before the click, so the image request is not cut off by
        // the screen change.
        Backend.idleUntil(() -> nature.thumbnail.getDrawable() != null);

        nature.card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        // The Category travels as a Parcelable extra under "CATEGORY".
        assertEquals("Nature", opened.getParcelableExtra("CATEGORY", Category.class).getName());
    }

    @Test
    public void collectionListsPagesOpensAndGoesBack() throws IOException {
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class, collection()).setup().get();
        assertEquals("Nature", screen.getBinding().titleView.getText().toString());
        assertEquals("10+ walls", screen.getBinding().countView.getText().toString());
        // The first page holds 10 items. Paging to 12 means the second page adds the last 2 of
        // Nature's 12.
        Backend.idleUntil(() -> screen.wallpaperAdapter.getItemCount() == 10);
        pageTo(screen, 12);
        // Newest first, from 12 down to 1, so index 11 holds id 1.
        assertEquals(1, ids(screen).get(11).intValue());
        Backend.idleUntil(() -> screen.getBinding().coverImage.getDrawable() != null);

        RecyclerView list = screen.getBinding().recyclerView;
        // Scrolling back and idling makes sure the holder for position 0 is laid out again, so the
        // lookup does not return null.
        list.scrollToPosition(0);
        Backend.idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
        // The default of true makes the check fail if the extra was never put, not just if it is
        // true.
        assertFalse(opened.getBooleanExtra("DESKTOP", true));

        screen.getBinding().backButton.performClick();
        assertTrue(screen.isFinishing());
        // Leaving is expected to play the bottom-down exit animation.
        assertEquals(R.anim.bottom_down_anim, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    /** The category's own wallpapers show first; leaving cancels the WALL_C request (its connection closes). */
    @Test
    public void collectionShowsOwnWallpapersFirstAndLeavingCancels() throws IOException {
        Intent intent = collection();
        // A socket that accepts but never answers keeps the request pending, so cancellation can
        // be seen on the open connection.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty(AndroidNetworking.BACKEND_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<CollectionActivity> screen = Robolectric.buildActivity(CollectionActivity.class, intent).setup();
            // This is checked right after setup, before the socket is even read, so these three
            // ids come from the Category parcel, not from the network.
            assertEquals(List.of(12, 11, 10), ids(screen.get()));
            // Without a timeout, accept would block forever if the app never connects; with it,
            // the test fails after five seconds.
            silent.setSoTimeout(5000);
            Socket request = silent.accept();
            // Nature has category id 1 in the request query.
            assertTrue(Backend.head(request.getInputStream()).startsWith("GET /api/wallpapers?category_id=1&"));
            screen.pause().stop();
            request.setSoTimeout(5000);
            // -1 means the client closed the connection. If it stays open, the read times out and
            // the test fails.
            assertEquals(-1, request.getInputStream().read());
        }
    }

    /** Refresh after the last page loads page one again and paging goes on. */
    @Test
    public void collectionRefreshAfterLastPagePagesAgain() throws Exception {
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class, collection()).setup().get();
        Backend.idleUntil(() -> screen.wallpaperAdapter.getItemCount() == 10);
        pageTo(screen, 12);
        // Scrolling to the last row after both pages lets the scroll listener reach the end with
        // nothing more to load, before scrolling back to the top and refreshing.
        screen.getBinding().recyclerView.scrollToPosition(11);
        Backend.idleFor(300);
        screen.getBinding().recyclerView.scrollToPosition(0);
        Backend.refresh(screen.getBinding().swipeRefresh);
        // Refresh starts over at page one (10 items); paging again to 12 shows the end-of-list
        // state was reset.
        Backend.idleUntil(() -> screen.wallpaperAdapter.getItemCount() == 10);
        pageTo(screen, 12);
    }

    /** A failed load ends the spinner and a failed page leaves paging open for the next try. */
    @Test
    public void collectionTriesAgainAfterAFailedLoadOrPage() throws Exception {
        // Cleared before setup, so the screen's first load fails.
        System.clearProperty(AndroidNetworking.BACKEND_PROPERTY);
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class, collection()).setup().get();
        assertFalse(Backend.failedRefresh(screen.getBinding().swipeRefresh));
        Backend.refresh(screen.getBinding().swipeRefresh);
        Backend.idleUntil(() -> screen.wallpaperAdapter.getItemCount() == 10);
        // Position 9 is the last row of page one, so scrolling there asks for page two while no
        // backend is set.
        Backend.failedScrollTo(screen.getBinding().recyclerView, 9, Backend.SERVER.baseUrl());
        pageTo(screen, 12);
    }

    /**
     * With more categories than a page: the cache shows while the backend cannot answer (and the
     * scroll listener has tried a load); refresh loads page one and the end of the list loads page
     * two as categories, the count sum covering both. A short screen, so that a page is taller than it.
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void categoryTabShowsCachePagesAndRefreshes() throws Exception {
        // The cache holds only Nature, with its "wallpapers" key removed, stored where the tab
        // reads its cached response.
        CategoryResponse all = new Gson().fromJson(Backend.get("/api/categories?type=mobile"), CategoryResponse.class);
        JsonObject cache = new Gson().toJsonTree(new CategoryResponse(all.getData().subList(0, 1), null)).getAsJsonObject();
        cache.getAsJsonArray("data").get(0).getAsJsonObject().remove("wallpapers");
        Backend.prefs().edit().putString("categoryResponse", cache.toString()).apply();
        BackendServer big = BackendServer.start(0, bigSeed());
        try {
            // With no backend set, only the cache can fill the list.
            System.clearProperty(AndroidNetworking.BACKEND_PROPERTY);
            CollectionFragment tab = categoryTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
            Backend.idleFor(300);
            assertEquals(List.of("Nature"), names(tab));
            // Listed without "wallpapers", the tapped category still travels in its intent.
            ((CategoryViewHolder) binding(tab).recyclerView.findViewHolderForAdapterPosition(0)).card.performClick();
            // Writing the intent to a parcel and reading it back forces the Category through real
            // marshalling, not the same object in memory.
            Parcel parcel = Parcel.obtain();
            shadowOf(tab.requireActivity()).getNextStartedActivity().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent sent = Intent.CREATOR.createFromParcel(parcel);
            // The extras need the app's class loader to rebuild the Category from the parcel.
            sent.setExtrasClassLoader(Category.class.getClassLoader());
            // The missing "wallpapers" key comes back as an empty list, not null.
            assertEquals(List.of(), sent.getParcelableExtra("CATEGORY", Category.class).getWallpapers());
            // A failed refresh ends the spinner.
            assertFalse(Backend.failedRefresh(binding(tab).swipeRefresh));

            System.setProperty(AndroidNetworking.BACKEND_PROPERTY, big.baseUrl());
            Backend.refresh(binding(tab).swipeRefresh);
            // Page one of the big seed holds at least 10 categories.
            Backend.idleUntil(() -> names(tab).size() >= 10);
            // A failed page leaves paging open for the next scroll to the end.
            Backend.failedScrollTo(binding(tab).recyclerView, 9, big.baseUrl());
            // The failed page added nothing, so the count stays at 10.
            assertEquals(10, names(tab).size());
            pageTo(tab, 12);
            // The big seed has the original 4 categories plus 8 extras (ids 6 to 13), 12 in all.
            // The second page's 2 are Extra 12 and Extra 13.
            assertEquals(List.of("Extra 12", "Extra 13"), names(tab).subList(10, 12));
            // 22 is the first four's 21 plus the one wallpaper of Extra 13, showing the sum
            // includes the second page.
            assertEquals(22, Backend.prefs().getInt("wallpaperCount", 0));
        } finally {
            // Stopped in finally so the extra server's port is freed even when an assertion fails.
            big.stop();
        }
    }

    private static CollectionFragment categoryTab(HomeActivity home) {
        // The tab at index 1 is clicked, and the looper runs so the pager can create the fragment.
        home.getBinding().tabContainer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // "f1" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 1.
        return (CollectionFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static RefreshListBinding binding(CollectionFragment tab) {
        // binding is a lazy value, so getValue creates the binding on first use or returns the one
        // already made.
        return (RefreshListBinding) tab.binding.getValue();
    }

    private static List<String> names(CollectionFragment tab) {
        List<String> out = new ArrayList<>();
        // Reads the differ's current list, which changes only after a submitted list is applied,
        // so waits on its size see what the adapter shows.
        for (Object c : ((AsyncListDiffer<?>) tab.collectionAdapter.differ).getCurrentList()) {
            out.add(((Category) c).getName());
        }
        return out;
    }

    private static void pageTo(CollectionFragment tab, int size) {
        // Scrolling to the last row is what makes the screen's scroll listener ask for the next
        // page.
        binding(tab).recyclerView.scrollToPosition(names(tab).size() - 1);
        Backend.idleUntil(() -> names(tab).size() == size);
    }

    /** The stand-in's seed with eight more mobile categories (ids 6 to 13), the last holding one wallpaper. */
    private static Path bigSeed() throws IOException {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        JsonObject first = seed.getAsJsonArray("categories").get(0).getAsJsonObject();
        for (int id = 6; id <= 13; id++) {
            // Each extra is a deep copy of the first category with only its id and name changed,
            // so its other fields match.
            JsonObject extra = first.deepCopy();
            extra.addProperty("id", id);
            extra.addProperty("name", "Extra " + id);
            seed.getAsJsonArray("categories").add(extra);
        }
        JsonObject wallpaper = seed.getAsJsonArray("wallpapers").get(0).getAsJsonObject().deepCopy();
        // The added wallpaper gets id 25 and belongs to category 13, so only Extra 13 has one.
        wallpaper.addProperty("id", 25);
        wallpaper.addProperty("category_id", 13);
        seed.getAsJsonArray("wallpapers").add(wallpaper);
        // The seed goes to a temp file because BackendServer.start takes a path.
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        return file;
    }

    private static List<Integer> ids(CollectionActivity screen) {
        List<Integer> out = new ArrayList<>();
        for (Wallpaper w : screen.wallpaperAdapter.getItems()) {
            out.add(w.getId());
        }
        return out;
    }

    private static void pageTo(CollectionActivity screen, int size) {
        // The activity variant of paging: scroll to the last loaded row, then wait for the adapter
        // to reach the target size.
        screen.getBinding().recyclerView.scrollToPosition(screen.wallpaperAdapter.getItemCount() - 1);
        Backend.idleUntil(() -> screen.wallpaperAdapter.getItemCount() == size);
    }

    /** The intent the Category tab sends for Nature, as the backend lists it. */
    private static Intent collection() throws IOException {
        Category nature = new Gson().fromJson(Backend.get("/api/categories?type=mobile"), CategoryResponse.class).getData().get(0);
        return new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("CATEGORY", nature);
    }
}
