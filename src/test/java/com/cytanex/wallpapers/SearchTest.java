/*
 * Drives SearchActivity under Robolectric on a 360x720dp xhdpi screen and checks its three ways
 * into a search: text typed into the field, a tap on a palette swatch, and a QUERY extra in the
 * launching intent. Each test builds the activity through open, waits with Backend.idleUntil on a
 * condition over the adapter's items, and then compares the titles that titles copies out. Panel
 * animations are run out by idling the main looper for fixed spans, so visibility and translation
 * checks come only after those idles.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import app.adapter.ColorViewHolder;
import app.adapter.ShimmerViewHolder;

import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.SearchActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search by typed text, by colour swatch and by a QUERY extra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchTest {

    @Before
    public void setUp() {
        // Runs before every test and ahead of any activity being built.
        Backend.use();
    }

    @Test
    public void typedTextAndKeyboardActionSearchAndBackClearsBeforeLeaving() {
        // An empty intent carries no QUERY extra, which is the case where the search bar is used
        // and the soft keyboard is expected up at once.
        SearchActivity search = open(new Intent());
        assertTrue(keyboard().isSoftInputVisible());
        // Setting text alone, with no editor action, starts a search: the results panel and its
        // loader both show before any result has arrived.
        search.getBinding().searchInput.setText("forest");
        assertEquals(View.VISIBLE, search.getBinding().frameLayout.getVisibility());
        assertEquals(View.VISIBLE, search.getBinding().loader.getVisibility());
        // The test waits on a condition rather than for a fixed time, so the titles and the loader
        // are read only once results are in.
        Backend.idleUntil(() -> !search.wallpaperAdapter.getItems().isEmpty());
        assertEquals(List.of("Rain Forest", "Pine Ridge"), titles(search));
        assertEquals(View.GONE, search.getBinding().loader.getVisibility());
        // 300 ms of main-looper time lets the panel's slide-in finish, after which its
        // translationY must be back at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, search.getBinding().frameLayout.getTranslationY(), 0f);

        // The keyboard's search action must hide the soft input, and the list must settle back at
        // the same two results, neither cleared nor doubled.
        search.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(keyboard().isSoftInputVisible());
        Backend.idleUntil(() -> titles(search).size() == 2);

        // The first back press only clears: the activity stays open, the field and the result list
        // are emptied, and once the 300 ms hide has run the panel is gone.
        search.getBinding().searchBack.performClick();
        assertFalse(search.isFinishing());
        assertEquals("", search.getBinding().searchInput.getText().toString());
        assertTrue(search.wallpaperAdapter.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, search.getBinding().frameLayout.getVisibility());
        // Only a second back, with nothing left to clear, finishes the activity.
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void colourSwatchSearchesByItsColour() {
        SearchActivity search = open(new Intent());
        // The palette shows ten swatches, and position 3 is read straight after setup, so its
        // holder must already be bound.
        assertEquals(10, search.getBinding().paletteRecyclerView.getAdapter().getItemCount());
        ColorViewHolder swatch = (ColorViewHolder) search.getBinding().paletteRecyclerView.findViewHolderForAdapterPosition(3);
        // The expected search text is the swatch label from index 3 onward with '#' put in front
        // of it.
        String colour = "#" + swatch.colorText.getText().toString().substring(3);
        swatch.colorCard.performClick();
        assertEquals(colour, search.getBinding().searchInput.getText().toString());
        Backend.idleUntil(() -> !search.wallpaperAdapter.getItems().isEmpty());
        // Every returned wallpaper, not just the first, must list that colour, and its title
        // serves as the failure message so that a wrong hit is named.
        for (Wallpaper wallpaper : search.wallpaperAdapter.getItems()) {
            assertTrue(wallpaper.getTitle(), wallpaper.getColors().contains(colour));
        }
    }

    @Test
    public void queryExtraShowsTopBarAndResultsAndOpensAResult() {
        // A QUERY extra switches the screen to top-bar mode: the search bar is hidden and the
        // query is shown as the title.
        SearchActivity search = open(new Intent().putExtra("QUERY", "night"));
        assertEquals(View.VISIBLE, search.getBinding().topBar.getVisibility());
        assertEquals(View.GONE, search.getBinding().searchBar.getVisibility());
        assertEquals("night", search.getBinding().name.getText().toString());
        Backend.idleUntil(() -> titles(search).size() == 2);
        // The one-second idle lets the grid settle, so that position 1 has a bound holder to
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ShimmerViewHolder) search.getBinding().recyclerView.findViewHolderForAdapterPosition(1)).card.performClick();
        // Tapping the second result starts WallpaperActivity with that wallpaper parcelled under
        // WALLPAPER.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Night Avenue", ((Wallpaper) opened.getParcelableExtra("WALLPAPER")).getTitle());
        // In top-bar mode, back finishes at once, unlike the search bar's back, which first
        // clears.
        search.getBinding().backButton.performClick();
        assertTrue(search.isFinishing());

        // A hex QUERY hides the name label, unlike "night" above, and its search returns nine
        // wallpapers.
        SearchActivity colour = open(new Intent().putExtra("QUERY", "#000000"));
        assertEquals(View.GONE, colour.getBinding().name.getVisibility());
        Backend.idleUntil(() -> titles(colour).size() == 9);
    }

    /** A failed page leaves paging open for the next scroll to the end. */
    @Test
    public void endOfGridLoadsNextPage() {
        SearchActivity search = open(new Intent());
        // The first page for "nature" holds ten items, so position 9 is the end of the grid.
        search.getBinding().searchInput.setText("nature");
        Backend.idleUntil(() -> titles(search).size() == 10);
        // A failed load is set up at that position before the real scroll; the later wait from 10
        // to 12 shows that the failure left paging open.
        Backend.failedScrollTo(search.getBinding().recyclerView, 9, Backend.SERVER.baseUrl());
        search.getBinding().recyclerView.scrollToPosition(9);
        Backend.idleUntil(() -> titles(search).size() == 12);
    }

    @Test
    public void newSearchWithNoResultsShowsOnlyTheEmptyStateAndEmptyQueryClosesThePanel() {
        SearchActivity search = open(new Intent());
        search.getBinding().searchInput.setText("nature");
        Backend.idleUntil(() -> titles(search).size() == 10);
        // The new query replaces "nature" while its results are still shown; "zzz" matches
        // nothing, so the empty-state animation shows and the loader hides.
        search.getBinding().searchInput.setText("zzz");
        Backend.idleUntil(() -> search.getBinding().lLLottie.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.getBinding().loader.getVisibility());
        // The emptied grid is laid out again; no page of the last query may come back into it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // This further idle gives a late "nature" page time to land, and the list must still be
        // empty afterwards.
        Backend.idleFor(500);
        assertEquals(List.of(), titles(search));

        // Clearing the field closes the keyboard and, after the 300 ms animation, hides the panel,
        // which is the same end state as the first back press.
        search.getBinding().searchInput.setText("");
        assertFalse(keyboard().isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, search.getBinding().frameLayout.getVisibility());
    }

    /**
     * Merges the given extras into an explicit SearchActivity intent and runs Robolectric's setup,
     * so callers receive an activity that is created, started and resumed.
     */
    private static SearchActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtras(extras);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static ShadowInputMethodManager keyboard() {
        // Returns the shadow of the application's InputMethodManager, so tests can ask whether the
        // soft keyboard is showing.
        return shadowOf((InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * Copies the titles out of the adapter's current items in adapter order into a fresh list,
     * which can then be compared with List.of.
     */
    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (Wallpaper wallpaper : search.wallpaperAdapter.getItems()) {
            titles.add(wallpaper.getTitle());
        }
        return titles;
    }
}
