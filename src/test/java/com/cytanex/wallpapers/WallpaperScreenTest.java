/*
 * Builds WallpaperActivity the way the lists start it, with a Wallpaper parcelled under WALLPAPER
 * and a DESKTOP flag, and checks its theme, image, apply, download, info, report, edit and
 * bar-toggle actions. Wallpaper data is read fresh from Backend.SERVER through seed, which
 * searches a category's first page for an id, so view counts are the server's current ones. open
 * hands back the activity only after its progress bar hides, and sheet works the dialogs by
 * clicking a button, then a choice, then the dialog's action, in that order.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageLoadListener;
import app.wallpapers.util.AppHelper;

import com.bumptech.glide.load.DataSource;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.EditActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Pattern;

/** The wallpaper screen opened as the lists open it, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperScreenTest {
    /** Seed wallpapers: mobile ones of category 2 (#FF6961; #C3B1E1, opened by one test only so
     * that its view count is its own) and a desktop one of category 5. */
    private static final int MOBILE = 14, COUNTED = 13, DESKTOP = 22;

    /**
     * Robolectric's application, used for intents, the theme preference and the clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.use();
    }

    @Test
    public void opensInTheSavedThemeShowsTheFullImageAndCountsAView() {
        // The theme must be saved before open, since the activity applies it while starting;
        // "light" must give MODE_NIGHT_NO.
        AppHelper.createAdapter(app).preferences.edit().putString("appTheme", "light").apply();
        // Views are read before opening; seed is called again later to fetch the server's count
        // after the visit, which must be exactly one higher.
        int views = seed(COUNTED).get("views").getAsInt();
        WallpaperActivity activity = open(seed(COUNTED), false);

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        ImageView thumb = activity.getBinding().thumb;
        // Mobile images fill the view with CENTER_CROP, and the centre pixel must be COUNTED's
        // colour #C3B1E1 as an opaque ARGB value.
        assertEquals(ImageView.ScaleType.CENTER_CROP, thumb.getScaleType());
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        assertEquals(0xFFC3B1E1, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        Backend.idleUntil(() -> seed(COUNTED).get("views").getAsInt() == views + 1);
    }

    @Test
    public void applySheetSetsTheShownImageOnHomeLockOrBoth() {
        WallpaperActivity activity = open(seed(MOBILE), false);
        // The bitmap shown now is the reference that every set wallpaper is compared against.
        Bitmap shown = ((BitmapDrawable) activity.getBinding().thumb.getDrawable()).getBitmap();
        for (int choice : new int[] {R.id.home, R.id.lock, R.id.both}) {
            // Reset before each choice, so that a bitmap left by the previous choice cannot pass
            // the checks.
            ShadowWallpaperManager.reset();
            Dialog sheet = sheet(activity.getBinding().apply, choice, R.id.apply);
            Backend.idleUntil(() -> activity.getBinding().progressBar.getVisibility() == View.GONE);
            assertFalse(sheet.isShowing());
            ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(activity));
            Bitmap home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = manager.getBitmap(WallpaperManager.FLAG_LOCK);
            // Home receives the bitmap unless the choice is lock, lock receives it unless the
            // choice is home, and "both" sets both.
            assertTrue(choice == R.id.lock ? home == null : shown.sameAs(home));
            assertTrue(choice == R.id.home ? lock == null : shown.sameAs(lock));
            assertEquals("Wallpaper applied!", ShadowToast.getTextOfLatestToast());
        }
        // Lock with no image in the view yet: nothing is set, the spinner still goes.
        ShadowWallpaperManager.reset();
        // With the drawable cleared, the lock choice must set nothing, yet the progress bar must
        // still hide.
        activity.getBinding().thumb.setImageDrawable(null);
        sheet(activity.getBinding().apply, R.id.lock, R.id.apply);
        Backend.idleUntil(() -> activity.getBinding().progressBar.getVisibility() == View.GONE);
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void downloadSheetEnqueuesTheChosenSizeUnderPictures() {
        // The same JSON converted locally gives the three URLs expected for high, medium and low,
        // in that order.
        Wallpaper wallpaper = Wallpaper.Companion.convertJsonToWallpaper(seed(MOBILE).toString());
        WallpaperActivity activity = open(seed(MOBILE), false);
        int[] choices = {R.id.high, R.id.medium, R.id.low};
        String[] urls = {wallpaper.getImage(), wallpaper.getThumbnail(), wallpaper.getBackground()};
        for (int choice : choices) {
            // Each choice closes its sheet, and the three requests are queued in the order chosen.
            assertFalse(sheet(activity.getBinding().save, choice, R.id.download).isShowing());
        }
        assertEquals("Downloading, check progress in the notification...", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(3, shadowOf(downloads).getRequestCount());
        // The extension is taken from the full image URL after its last dot, and every destination
        // must end in it, including the smaller sizes.
        String extension = wallpaper.getImage().substring(wallpaper.getImage().lastIndexOf('.') + 1);
        for (int i = 0; i < choices.length; i++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(i));
            assertEquals(Uri.parse(urls[i]), request.getUri());
            String destination = Uri.decode(request.getDestination().toString());
            // Each destination ends in Pictures/Wallpapers/Wallpaper_, then an 8-digit group, an
            // underscore, a 6-digit group and the extension.
            assertTrue(destination, destination.matches(".*/Pictures/Wallpapers/Wallpaper_\\d{8}_\\d{6}\\." + Pattern.quote(extension)));
            assertEquals("Wallpapers", request.getTitle());
            assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        }
    }

    @Test
    public void infoSheetShowsTheDetailsAndPaletteAndCopiesATappedColour() {
        JsonObject json = seed(MOBILE);
        // Views are overridden to check the short form: 12345 must show as "12.3K".
        json.addProperty("views", 12345);
        WallpaperActivity activity = open(json, false);
        activity.getBinding().info.performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView colours = sheet.findViewById(R.id.recyclerView);
        // Waits until the palette list has six colour cells.
        Backend.idleUntil(() -> colours.getChildCount() == 6);

        assertEquals(json.get("description").getAsString(), text(sheet, R.id.description));
        assertEquals("12.3K", text(sheet, R.id.views));
        assertEquals(json.get("likes").getAsString(), text(sheet, R.id.likes));
        assertEquals(json.get("downloads").getAsString(), text(sheet, R.id.downloads));
        View swatch = null;
        // Takes the first cell whose label is not the default grey, and the loop stops there.
        for (int i = 0; i < colours.getChildCount() && swatch == null; i++) {
            // Targets the palette has no swatch for keep the default light grey.
            if (!"#FFCCCCCC".equals(((TextView) colours.getChildAt(i).findViewById(R.id.textColor)).getText().toString())) {
                swatch = colours.getChildAt(i);
            }
        }
        String hex = ((TextView) swatch.findViewById(R.id.textColor)).getText().toString();
        // Tapping that cell's card must copy its hex label to the clipboard and show it in a
        // toast.
        swatch.findViewById(R.id.cardColor).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hex, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard: " + hex, ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void reportDialogShowsTheWallpaperIdAndCloses() {
        WallpaperActivity activity = open(seed(MOBILE), false);
        activity.getBinding().report.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The report dialog must name the wallpaper's id, here 14.
        assertTrue(text(dialog, R.id.report).contains("The wallpapers id is: " + MOBILE));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void desktopFlagFitsTheImageTintsAroundItAndReachesTheEditor() {
        // The desktop wallpaper 22 sits in category 5, so seed is given that category.
        WallpaperActivity activity = open(seed(DESKTOP, 5), true);
        // Desktop images are fitted whole with FIT_CENTER, which leaves space around them.
        assertEquals(ImageView.ScaleType.FIT_CENTER, activity.getBinding().thumb.getScaleType());
        Backend.idleFor(300);
        // The background thumbnail's palette colours the space around the fitted image, also when
        // Glide takes the bitmap back (as once the full image lands) before the palette is read.
        Bitmap background = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        background.eraseColor(0xFF2E7D32);
        // The listener is called directly with a green 36x64 bitmap, which is recycled right after
        // the call; the wait passes only once the container's background is a ColorDrawable that
        // green accepts.
        new ImageLoadListener(2, activity).onResourceReady(new BitmapDrawable(activity.getResources(), background), "background", null, DataSource.REMOTE, false);
        background.recycle();
        Backend.idleUntil(() -> activity.getBinding().imageConstraint.getBackground() instanceof ColorDrawable
                && green(((ColorDrawable) activity.getBinding().imageConstraint.getBackground()).getColor()));

        // Edit must pass both the wallpaper and the DESKTOP flag on to EditActivity.
        activity.getBinding().edit.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(DESKTOP, editor.getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
        assertTrue(editor.getBooleanExtra("DESKTOP", false));
    }

    @Test
    public void tapOnTheImageTogglesTheBarsAndBackLeaves() {
        WallpaperActivity activity = open(seed(MOBILE), false);
        // Each tap on the image flips both option bars together between GONE and VISIBLE.
        activity.getBinding().thumb.performClick();
        assertEquals(View.GONE, activity.getBinding().topOptions.getVisibility());
        assertEquals(View.GONE, activity.getBinding().bottomOptions.getVisibility());
        activity.getBinding().thumb.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().topOptions.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().bottomOptions.getVisibility());
        activity.getBinding().backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheWallpaperExtraTheScreenDoesNotOpen() {
        Intent intent = new Intent(app, WallpaperActivity.class);
        // Without WALLPAPER, setup must fail with a NullPointerException instead of opening.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(WallpaperActivity.class, intent).setup());
    }

    /** Opens the screen as the lists do and waits for the full image (the spinner hides then). */
    private WallpaperActivity open(JsonObject json, boolean desktop) {
        // The wallpaper goes through the same JSON conversion as in the download test, so its
        // fields match seed's JSON.
        Intent intent = new Intent(app, WallpaperActivity.class)
                .putExtra("WALLPAPER", Wallpaper.Companion.convertJsonToWallpaper(json.toString()))
                .putExtra("DESKTOP", desktop);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        // Tests that read the shown drawable depend on this wait for the progress bar to hide.
        Backend.idleUntil(() -> activity.getBinding().progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** Opens a sheet with the button, picks the choice and presses the sheet's action. */
    private static Dialog sheet(View button, int choice, int action) {
        button.performClick();
        // The latest dialog is taken to be the sheet the button has just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(choice).performClick();
        sheet.findViewById(action).performClick();
        return sheet;
    }

    private static boolean green(int colour) {
        // True only when green exceeds both red and blue by more than 0x30 (48); for example,
        // 0xFF2E7D32 has green 125 against red 46 and blue 50.
        return Color.green(colour) > Color.red(colour) + 0x30 && Color.green(colour) > Color.blue(colour) + 0x30;
    }

    private static String text(Dialog dialog, int id) {
        // Reads the text of a TextView inside the dialog; the call throws if that id is absent or
        // is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static JsonObject seed(int id) {
        // Mobile seeds are looked up in category 2.
        return seed(id, 2);
    }

    /** The wallpaper as the stand-in lists it now, from its category's first page. */
    private static JsonObject seed(int id, int category) {
        // Each call fetches the category's first page over HTTP from the server's base URL and
        // returns the matching item from its data array, so counts are never cached between calls.
        try (InputStream in = new URL(Backend.SERVER.baseUrl() + "/api/wallpapers?category_id=" + category).openStream()) {
            for (JsonElement item : JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonArray("data")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item.getAsJsonObject();
                }
            }
        } catch (java.io.IOException e) {
            // A failed read becomes an AssertionError that carries the cause, so the test fails at
            // this point.
            throw new AssertionError(e);
        }
        // An id that is not on that first page fails the test with the id named.
        throw new AssertionError("no wallpaper " + id);
    }
}
