/*
 * Tests the Home screen under Robolectric: the three bottom tabs with their icons, colours and
 * selection marks, the alternating title colours, the search and profile buttons, the about
 * sheet's links, the double back to exit, and the intent actions that open Search or pick a tab.
 * Tests that depend on animations pause the Choreographer and move the main looper forward in 10
 * ms steps with idle, so each frame runs at its time and the state between frames can be checked.
 * assertTab holds the rules for a selected or unselected tab. The started intents are read from
 * the application's shadow.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.main.AboutSheetFragment;

/** The Home shell (bottom tabs, title, buttons, back, intent actions) and the about sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.use();
    }

    /** Lets the clock run in 10 ms steps, as frames come. */
    private static void idle(long millis) {
        // Steps in 10 ms slices, so 120 ms is 12 steps; a single long jump could pass several
        // frames at once.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Checks a bottom tab's icon, colours and selection mark. */
    private void assertTab(ViewGroup tab, int icon, boolean selected) {
        ImageView image = tab.findViewById(R.id.image);
        // The resource the drawable was created from tells the solid icon from the stroke one.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        int tint = selected ? R.color.icon_tint_selected : R.color.icon_tint_unselected;
        assertEquals(app.getColor(tint), image.getImageTintList().getDefaultColor());
        int text = selected ? R.color.icon_text_selected : R.color.icon_text_unselected;
        assertEquals(app.getColor(text), ((TextView) tab.findViewById(R.id.title)).getCurrentTextColor());
        View mark = tab.findViewById(R.id.selection);
        // An unselected mark is INVISIBLE, not GONE, and alpha 1 below means any fade has ended.
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE, mark.getVisibility());
        assertEquals(1f, mark.getAlpha(), 0f);
    }

    @Test
    public void bottomTabsSwitchTheirLookAndThePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.bottomContainer);
        ViewPager2 pager = home.findViewById(R.id.vp2);
        int[] stroke = {R.drawable.ws_home_stroke, R.drawable.ws_shapes_stroke, R.drawable.ws_favourite_stroke};
        int[] solid = {R.drawable.ws_home_solid, R.drawable.ws_shapes_solid, R.drawable.ws_favourite_solid};
        String[] titles = {"Home", "Category", "Favorite"};
        assertEquals(3, bar.getChildCount());
        for (int i = 0; i < 3; i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.title)).getText().toString());
            // At start only the first tab is selected and shows its solid icon.
            assertTab(tab, i == 0 ? solid[0] : stroke[i], i == 0);
        }
        assertEquals(0, pager.getCurrentItem());

        ViewGroup first = (ViewGroup) bar.getChildAt(0), second = (ViewGroup) bar.getChildAt(1);
        // Animation frames follow the clock instead of running it forward.
        ShadowChoreographer.setPaused(true);
        // Click the second tab while the first is selected.
        second.performClick();
        // Icons and colours swap at once, the new mark fades in, the old one fades out.
        assertEquals(stroke[0], shadowOf(((ImageView) first.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(solid[1], shadowOf(((ImageView) second.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, second.findViewById(R.id.selection).getVisibility());
        idle(120);
        // At 120 ms the page has not switched yet and the old mark is still fading.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(first.findViewById(R.id.selection).getAlpha() < 1f);
        idle(10);
        // At 130 ms the page has switched to the second tab.
        assertEquals(1, pager.getCurrentItem());
        idle(200);
        // 200 ms later both fades are over.
        assertTab(first, stroke[0], false);
        assertTab(second, solid[1], true);

        // Tapping the selected tab does nothing; the last tab then switches from the second.
        second.performClick();
        idle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTab(second, solid[1], true);
        ViewGroup third = (ViewGroup) bar.getChildAt(2);
        third.performClick();
        idle(300);
        // The third tab switches the page straight from the second.
        assertEquals(2, pager.getCurrentItem());
        assertTab(second, stroke[1], false);
        assertTab(third, solid[2], true);
    }

    @Test
    public void titleLettersAlternateTheAppColours() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Spanned title = (Spanned) ((TextView) home.findViewById(R.id.appName)).getText();
        assertEquals("Wallpapers", title.toString());
        for (int i = 0; i < title.length(); i++) {
            ForegroundColorSpan[] spans = title.getSpans(i, i + 1, ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            // Letters at even positions take app_color and odd ones app_color_light, each letter
            // under exactly one span.
            int color = i % 2 == 0 ? R.color.app_color : R.color.app_color_light;
            assertEquals(app.getColor(color), spans[0].getForegroundColor());
        }
    }

    @Test
    public void searchButtonOpensSearchAndProfileOpensTheAboutSheetWithItsLinks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));

        home.findViewById(R.id.profile).performClick();
        // Gives the sheet time to show and settle into its expanded state.
        idle(500);
        BottomSheetDialogFragment sheet = (AboutSheetFragment) home.getSupportFragmentManager().findFragmentByTag("about");
        BottomSheetDialog dialog = (BottomSheetDialog) sheet.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.getBehavior().getState());
        int[] links = {R.id.more, R.id.socialX, R.id.rate, R.id.about};
        String[] targets = {app.getString(R.string.dev_link), app.getString(R.string.tw_az),
                "market://details?id=com.example.wallpapers", "market://details?id=com.example.wallpapers"};
        for (int i = 0; i < links.length; i++) {
            // Each link starts a VIEW intent, read and removed from the shadow's queue before the
            // next click.
            sheet.requireView().findViewById(links[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(targets[i], started.getDataString());
        }
    }

    /** Presses and lets go of the back key. */
    private static void back(Activity activity) {
        // Both the down and the up event are sent, as a real key press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        back(home);
        // The first press only shows the toast.
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        idle(2000);
        // After 2000 ms the window has closed, so this press shows a second toast instead of
        // leaving.
        back(home);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        idle(1900);
        // Within 1900 ms of the previous press, the screen finishes.
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchActionOpensSearchOnceAndIsCleared() {
        Intent intent = new Intent(app, HomeActivity.class).setAction("search");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        assertEquals(SearchActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
        // The action is cleared once handled, so the restart below does not open Search again.
        assertNull(controller.get().getIntent().getAction());
        controller.pause().stop().restart().start().resume();
        // No second Search start after going through stop and resume.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exploreAndFavouritesActionsSelectTheirTab() {
        int[] solid = {R.drawable.ws_shapes_solid, R.drawable.ws_favourite_solid};
        String[] actions = {"explore", "favourites"};
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent(app, HomeActivity.class).setAction(actions[i]);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            idle(300);
            // "explore" selects tab 1 and "favourites" tab 2.
            assertEquals(i + 1, ((ViewPager2) home.findViewById(R.id.vp2)).getCurrentItem());
            ViewGroup bar = home.findViewById(R.id.bottomContainer);
            assertTab((ViewGroup) bar.getChildAt(i + 1), solid[i], true);
            // The tap waits for the first layout, so the selection mark grows to its full width.
            assertTrue(bar.getChildAt(i + 1).findViewById(R.id.selection).getWidth() > 0);
            assertEquals(View.INVISIBLE, bar.getChildAt(0).findViewById(R.id.selection).getVisibility());
            // As with "search", the action is cleared once its tab has been selected.
            assertNull(home.getIntent().getAction());
        }
    }
}
