/*
 * Drives SplashActivity and IntroActivity under Robolectric with native graphics, checking where
 * each launch leads and what is left in the "wallpapers" shared preferences. The launch helper
 * builds the splash with a given action, requires it to finish, and drains the started intents
 * into launch order. Tests then compare each intent's component class or data URI. Preferences
 * persist across launches within a test, so the isIntroShown flag written by the intro decides
 * whether a later launch routes to IntroActivity or HomeActivity. Backend.use runs before every
 * test, and the category tests wait on Backend's idle helpers.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.cytanex.wallpapers.data.models.Category;
import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.IntroActivity;
import com.cytanex.wallpapers.main.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.wallpapers.util.AppHelper;

/** First launch and routing from SplashActivity, and the onboarding in IntroActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    /**
     * The store path follows two prefixes, one web and one market scheme, so both expected targets
     * are built from it.
     */
    private static final String STORE = "details?id=com.example.wallpapers";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.use();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("wallpapers", Context.MODE_PRIVATE);
    }

    /** Launches the splash with the action; returns what it started, in order. It always finishes. */
    private List<Intent> launch(String action) {
        Intent intent = new Intent(app, SplashActivity.class).setAction(action);
        assertTrue(Robolectric.buildActivity(SplashActivity.class, intent).setup().get().isFinishing());
        List<Intent> started = new ArrayList<>();
        // The shadow hands back the most recently started intent first, so inserting each one at
        // index 0 restores launch order.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    private static String target(Intent intent) {
        // Explicit intents are identified by their class name, implicit view intents by their URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void firstLaunchStoresAGuestAndOpensTheIntroThenLaterLaunchesOpenHome() {
        // Before any launch the stored user id reads "0". The first launch replaces it with a
        // random UUID, checked by a round trip through UUID.fromString.
        assertEquals("0", AppHelper.createAdapter(app).getUser().getUserId());
        Intent intro = launch(Intent.ACTION_MAIN).get(0);
        assertEquals(IntroActivity.class.getName(), target(intro));
        String id = AppHelper.createAdapter(app).getUser().getUserId();
        assertEquals(id, UUID.fromString(id).toString());

        // Opening the intro sets isIntroShown, so the next launch goes to Home without the OPEN
        // extra.
        Robolectric.buildActivity(IntroActivity.class, intro).setup();
        assertTrue(prefs().getBoolean("isIntroShown", false));
        Intent home = launch(Intent.ACTION_MAIN).get(0);
        assertEquals(HomeActivity.class.getName(), target(home));
        assertFalse(home.hasExtra("OPEN"));
        // The stored user is kept.
        assertEquals(id, AppHelper.createAdapter(app).getUser().getUserId());
    }

    @Test
    public void openActivityReachesHomeAsExtraOpen() {
        // The intro is marked as shown so OPEN_ACTIVITY is checked on the Home route alone. It
        // must start only Home, carrying OPEN set to true.
        prefs().edit().putBoolean("isIntroShown", true).apply();
        List<Intent> started = launch("OPEN_ACTIVITY");
        assertEquals(1, started.size());
        assertEquals(HomeActivity.class.getName(), target(started.get(0)));
        assertTrue(started.get(0).getBooleanExtra("OPEN", false));
    }

    @Test
    public void updateOpensTheStoreListingAndStillRoutesOn() {
        // No store app and no browser here: Android throws for an intent nothing handles.
        shadowOf(app).checkActivities(true);
        // Only the web listing resolves here. The splash is expected to start it first and then
        // route to the intro, since isIntroShown is still unset.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE)));
        List<Intent> started = launch("UPDATE");
        assertEquals("https://play.google.com/store/apps/" + STORE, target(started.get(0)));
        assertEquals(IntroActivity.class.getName(), target(started.get(1)));

        // Once the market scheme also resolves, it is started instead of the web listing. With the
        // intro shown, the second start is Home without OPEN.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE)));
        prefs().edit().putBoolean("isIntroShown", true).apply();
        started = launch("UPDATE");
        assertEquals(2, started.size());
        assertEquals("market://" + STORE, target(started.get(0)));
        assertEquals(HomeActivity.class.getName(), target(started.get(1)));
        assertFalse(started.get(1).hasExtra("OPEN"));
    }

    /**
     * Registers a resolver entry for exactly this intent, so that with checkActivities on the
     * package manager reports a handler and startActivity succeeds.
     */
    private void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "handler.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void introShowsThreePagesAndNextLeadsHome() {
        // Building the intro alone already records isIntroShown.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(prefs().getBoolean("isIntroShown", false));
        ViewPager2 pager = intro.findViewById(R.id.vp2);
        int[] animations = {R.raw.walls, R.raw.category, R.raw.like_wallpaper};
        String[] titles = {"Exclusive Artistry", "Discover Categories", "Your Favorites"};
        String[] texts = {"Explore unique", "Browse through", "Access all"};
        ViewGroup indicator = intro.findViewById(R.id.worm_dots_indicator);
        ViewGroup dots = (ViewGroup) indicator.getChildAt(0);
        for (int page = 0; page < 3; page++) {
            // Each page gets a second of main-looper time so paging and the worm indicator settle
            // before positions are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, intro.currentPage);
            // The worm sits on the page's dot.
            assertEquals(3, dots.getChildCount());
            // The worm, the indicator's second child, must be translated to the x of the current
            // page's dot, within half a pixel.
            assertEquals(dots.getChildAt(page).getX(), indicator.getChildAt(1).getTranslationX(), 0.5f);
            // ViewPager2 tags page fragments "f" plus the item id, which is the page index here.
            View view = intro.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
            assertEquals(titles[page], ((TextView) view.findViewById(R.id.title)).getText().toString());
            assertTrue(((TextView) view.findViewById(R.id.subTitle)).getText().toString().startsWith(texts[page]));
            LottieAnimationView animation = view.findViewById(R.id.lottie);
            // Lottie loads compositions off the main thread, so the test waits for one. The sync
            // factory returns the cached composition for the same raw resource, hence the identity
            // check.
            Backend.idleUntil(() -> animation.getComposition() != null);
            assertSame(LottieCompositionFactory.fromRawResSync(intro, animations[page]).getValue(), animation.getComposition());
            assertFalse(intro.isFinishing());
            // Next advances the page. On the third page it finishes the intro and starts Home
            // instead.
            intro.findViewById(R.id.next).performClick();
        }
        assertTrue(intro.isFinishing());
        assertEquals(HomeActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void introCachesTheCategoriesFromTheBackend() {
        Robolectric.buildActivity(IntroActivity.class).setup();
        // Categories load asynchronously, so the test waits until wallpaperCount has been written.
        Backend.idleUntil(() -> prefs().contains("wallpaperCount"));
        // Seed: the mobile categories Nature, Abstract, Cities and Minimal with 12, 4, 2 and 3.
        List<String> names = new ArrayList<>();
        // The cached response keeps the backend's order of the categories.
        for (Category category : AppHelper.createAdapter(app).getCategoryResponse().getData()) {
            names.add(category.getName());
        }
        assertEquals(List.of("Nature", "Abstract", "Cities", "Minimal"), names);
        assertEquals(21, prefs().getInt("wallpaperCount", 0));
    }

    @Test
    public void leavingTheIntroCancelsTheCategoryRequest() {
        // The stand-in answers under its own lock: holding it keeps the answer back until the
        // user has left the intro.
        synchronized (Backend.SERVER) {
            Robolectric.buildActivity(IntroActivity.class).setup().pause().stop();
        }
        // Pausing and stopping while the answer is held back must cancel the request. After a
        // second of idle time, neither the count nor the cached response has been written.
        Backend.idleFor(1000);
        assertFalse(prefs().contains("wallpaperCount"));
        assertNull(prefs().getString("categoryResponse", null));
    }
}
