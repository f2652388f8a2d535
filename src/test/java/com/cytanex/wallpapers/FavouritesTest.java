/*
 * Tests liking a wallpaper and the Favourites tab against the backend under Robolectric. setUp
 * stores a user with a fresh random id in preferences, so each test starts with nobody's likes on
 * record. Tests like wallpapers either with the wallpaper screen's button or by posting straight
 * to /api/like. They then watch the fragment's adapter, loading view and empty view as Home is
 * resumed, paged, refreshed or shown a cached answer. The helpers open screens, find the
 * Favourites fragment and read wallpapers from the backend's newest list.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.ShimmerViewHolder;
import app.ui.main.FavoritesFragment;
import app.wallpapers.util.AppHelper;

import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.data.response.WallpaperResponse;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.google.gson.Gson;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/** Liking on the wallpaper screen, the isliked check, and the Favourites tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FavouritesTest {
    /**
     * JUnit makes a new instance per test, so each test likes wallpapers as a new user.
     */
    private final String userId = UUID.randomUUID().toString();

    @Before
    public void setUp() {
        Backend.use();
        // The stored user, as SplashActivity writes it on first launch.
        User user = new User();
        user.setUserId(userId);
        // commit() writes before returning, so activities built afterwards find the user.
        AppHelper.createAdapter(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("user", new Gson().toJson(user)).commit();
    }

    @Test
    public void likedWallpaperAppearsInFavouritesOnResumeAndOpensFromThere() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        FavoritesFragment favourites;
        synchronized (Backend.SERVER) {
            // The backend answers nothing while its lock is held here.
            favourites = favouritesTab(home.get());
            // With no answer yet and nothing cached, the loading view shows.
            assertEquals(View.VISIBLE, favourites.getBinding().loadingLayout.getVisibility());
        }
        // Once the lock is released, the new user's empty list shows the empty view.
        Backend.idleUntil(() -> favourites.getBinding().emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.getBinding().loadingLayout.getVisibility());

        // Stopped here so the restart below goes through resume, where the list must reload.
        home.pause().stop();
        Wallpaper wallpaper = wallpaper(2);
        WallpaperActivity screen = openWallpaper(wallpaper);
        Backend.idleFor(300);
        // After a short wait the isliked check has had time to run; an unliked wallpaper stays
        // unchecked.
        assertFalse(screen.getBinding().sparkLikeBtn.isChecked());
        screen.getBinding().sparkLikeBtn.performClick();
        // Matching on the quote, id and comma keeps id 2 from matching 21 or 25.
        Backend.idleUntil(() -> Backend.get("/api/myfavorites/" + userId).contains("\"id\":" + wallpaper.getId() + ","));
        home.restart().start().resume();

        Backend.idleUntil(() -> favourites.wallpaperAdapter.getItems().size() == 1);
        assertEquals(wallpaper.getId(), favourites.wallpaperAdapter.getItems().get(0).getId());
        assertEquals(View.GONE, favourites.getBinding().emptyView.getVisibility());
        // Past the card's transition throttle, as any tap after the screen has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ShimmerViewHolder) favourites.getBinding().recyclerView.findViewHolderForAdapterPosition(0)).card.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), opened.getComponent().getClassName());
        // The Favourites card opens the wallpaper screen with the liked wallpaper as its extra.
        assertEquals(wallpaper.getId(), ((Wallpaper) opened.getParcelableExtra("WALLPAPER")).getId());
    }

    @Test
    public void alreadyLikedWallpaperOpensChecked() throws IOException {
        Wallpaper wallpaper = wallpaper(4);
        like(wallpaper.getId());
        WallpaperActivity screen = openWallpaper(wallpaper);
        Backend.idleUntil(() -> screen.getBinding().sparkLikeBtn.isChecked());
    }

    /** A failed page leaves paging open for the next try; a failed pull to refresh ends the spinner. */
    @Test
    public void reloadedFavouritesPageOnAtTheEnd() throws Exception {
        like(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        FavoritesFragment favourites = favouritesTab(home.get());
        // The one-second idle after this lets the list settle before more likes arrive.
        Backend.idleUntil(() -> favourites.wallpaperAdapter.getItems().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id = 2; id <= 12; id++) {
            like(id);
        }
        // Resuming reloads the first page: 12 wallpapers are liked, but only 10 arrive.
        home.pause().resume();
        Backend.idleUntil(() -> favourites.wallpaperAdapter.getItems().size() == 10);
        Backend.failedScrollTo(favourites.getBinding().recyclerView, 9, Backend.SERVER.baseUrl());
        favourites.getBinding().recyclerView.scrollToPosition(9);
        // Scrolling to the last loaded item loads the remaining 2, after the failed try set up
        // above.
        Backend.idleUntil(() -> favourites.wallpaperAdapter.getItems().size() == 12);

        assertFalse(Backend.failedRefresh(favourites.getBinding().swipeRefresh));
    }

    @Test
    public void cachedFavouritesShowFirstThenTheBackendsEmptyAnswer() {
        WallpaperResponse cached = WallpaperResponse.Companion.convertJsonToWallpaperResponse(Backend.get("/api/wallpapers"));
        // Cached under the key the Favourites tab reads, holding the general newest list.
        AppHelper.createAdapter(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("wallpaperFavResponse", new Gson().toJson(cached)).commit();
        FavoritesFragment favourites;
        synchronized (Backend.SERVER) {
            // The backend answers nothing while its lock is held here.
            favourites = favouritesTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
            // The cached items show at once, with no loading view, while the backend is held.
            assertEquals(cached.getData().size(), favourites.wallpaperAdapter.getItems().size());
            assertEquals(View.GONE, favourites.getBinding().loadingLayout.getVisibility());
        }
        // The backend's answer for the new user is empty and replaces the cached items.
        Backend.idleUntil(() -> favourites.wallpaperAdapter.getItems().isEmpty());
        assertEquals(View.VISIBLE, favourites.getBinding().emptyView.getVisibility());
        assertEquals(View.GONE, favourites.getBinding().loadingLayout.getVisibility());
    }

    private static WallpaperActivity openWallpaper(Wallpaper wallpaper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class).putExtra("WALLPAPER", wallpaper);
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /** Taps Home's third tab, Favourites. */
    private static FavoritesFragment favouritesTab(HomeActivity home) {
        // Child 2 of the tab container is the Favourites tab.
        home.getBinding().tabContainer.getChildAt(2).performClick();
        // Runs the posted page change, so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoritesFragment) {
                return (FavoritesFragment) fragment;
            }
        }
        throw new AssertionError("no Favourites page");
    }

    /** The backend's newest wallpapers, as the lists get them. */
    private static Wallpaper wallpaper(int index) {
        // Index into the data of /api/wallpapers, the list both tests and screens read.
        return WallpaperResponse.Companion.convertJsonToWallpaperResponse(Backend.get("/api/wallpapers")).getData().get(index);
    }

    private void like(int wallpaperId) throws IOException {
        HttpURLConnection like = (HttpURLConnection) new URL(Backend.SERVER.baseUrl() + "/api/like").openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form body written below.
        like.setDoOutput(true);
        like.getOutputStream().write(("user_id=" + userId + "&wallpaper_id=" + wallpaperId + "&liked=1").getBytes(StandardCharsets.UTF_8));
        // Asking for the response code sends the request and needs a 200 from the backend.
        assertEquals(200, like.getResponseCode());
    }
}
