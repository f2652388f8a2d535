/*
 * Tests the wallpaper editor screen under Robolectric with native graphics, so bitmaps hold real
 * pixels that can be compared with sameAs. Most tests build EditActivity around wallpaper 14 from
 * the backend's category 2 listing and drive its sliders, buttons and sheets with real touch and
 * click events. They then check the shown bitmap, the wallpapers set, or the saved file against
 * results computed directly with ImageFilters or a ColorMatrix. Where the editor works in the
 * background, a test hands Backend.idleUntil a condition on the screen's state rather than waiting
 * a fixed time. The last test calls ImageFilters alone, with no activity.
 */
package com.cytanex.wallpapers;

import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.*;
import android.content.res.Resources;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import app.graphics.ImageFilters;

import com.bumptech.glide.request.Request;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.EditActivity;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonElement;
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

/** The editor opened as the wallpaper screen opens it, on the stand-in's #FF6961 wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    @Before
    public void setUp() {
        // Runs before each test; build() reaches the backend through Backend.SERVER.baseUrl().
        Backend.use();
    }

    @Test
    public void eachSliderAppliesItsFilterOnceOnTopOfTheOthers() {
        EditActivity editor = open();
        // The unfiltered bitmap, taken once open() has seen the image request complete.
        Bitmap base = shown(editor);
        drag(editor.getBinding().sliderHue, 0.75f);
        // Compares by reference, so the wait ends as soon as the ImageView holds a different
        // Bitmap object, whatever its pixels.
        Backend.idleUntil(() -> shown(editor) != base);
        // The expected result reads the value the drag actually left on the slider, so the test
        // does not depend on where three quarters of the track lands.
        Bitmap turned = ImageFilters.adjustHue(base, editor.getBinding().sliderHue.getValue());
        assertTrue(shown(editor).sameAs(turned));
        drag(editor.getBinding().sliderBrightness, 0.75f);
        Backend.idleUntil(() -> !shown(editor).sameAs(turned));
        // Brightness is expected once, on the hue result, which shows each change re-filters from
        // the original rather than stacking on what is shown.
        Bitmap brighter = ImageFilters.adjustBrightness(turned, editor.getBinding().sliderBrightness.getValue());
        assertTrue(shown(editor).sameAs(brighter));
        drag(editor.getBinding().sliderSaturation, 0.25f);
        Backend.idleUntil(() -> !shown(editor).sameAs(brighter));
        // The others go first in their fixed order: brightness, then hue.
        Bitmap others = ImageFilters.adjustHue(ImageFilters.adjustBrightness(base, editor.getBinding().sliderBrightness.getValue()),
                editor.getBinding().sliderHue.getValue());
        // Saturation is expected last, reproduced by the saturated helper with a ColorMatrix.
        Bitmap paler = saturated(others, editor.getBinding().sliderSaturation.getValue());
        assertTrue(shown(editor).sameAs(paler));
        // The wallpaper is one colour, which blur leaves as it is.
        Bitmap shown = shown(editor);
        drag(editor.getBinding().sliderBlur, 0.5f);
        Backend.idleUntil(() -> shown(editor) != shown);
        assertTrue(shown(editor).sameAs(paler));
    }

    @Test
    public void applySheetSetsTheFilteredPreviewOnHomeLockOrBoth() {
        // openGrey has already dragged saturation to 0, so the preview is a grey image and differs
        // from the loaded one.
        EditActivity editor = openGrey();
        Bitmap filtered = shown(editor);
        for (int choice : new int[] {R.id.home, R.id.lock, R.id.both}) {
            // Clears the bitmaps the previous choice set, so a null below shows that screen was
            // left alone in this round.
            ShadowWallpaperManager.reset();
            editor.getBinding().applyLayout.performClick();
            // The sheet opened by the click above is the latest dialog.
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(choice).performClick();
            sheet.findViewById(R.id.apply).performClick();
            // The sheet closes on Apply; the wallpaper work ends when the progress bar is GONE.
            assertFalse(sheet.isShowing());
            Backend.idleUntil(() -> editor.getBinding().progressBar.getVisibility() == View.GONE);
            ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(editor));
            Bitmap home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = manager.getBitmap(WallpaperManager.FLAG_LOCK);
            // Lock must leave the home screen unset, and Home or Both must set it to the filtered
            // preview.
            assertTrue(choice == R.id.lock ? home == null : filtered.sameAs(home));
            // Home must leave the lock screen unset, and Lock or Both must set it.
            assertTrue(choice == R.id.home ? lock == null : filtered.sameAs(lock));
        }
    }

    @Test
    public void saveWritesTheFilteredPngAndHandsItsUriToTheCropScreen() {
        EditActivity editor = openGrey();
        // The device's wallpaper cropper.
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        Resources system = Resources.getSystem();
        // Reads the cropper package from the framework's own string resource, so the component
        // matches what the platform names.
        String cropper = system.getString(system.getIdentifier("config_wallpaperCropperPackage", "string", "android"));
        ComponentName crop = new ComponentName(cropper, cropper + ".Crop");
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER);
        filter.addDataScheme(ContentResolver.SCHEME_CONTENT);
        // Registering a cropper that handles content URIs lets the crop intent resolve to an
        // activity.
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(crop);
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(crop, filter);

        editor.getBinding().downloadLayout.performClick();
        // The toast text marks the end of the save.
        Backend.idleUntil(() -> "Image saved!".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert the shadow resolver recorded carries the MediaStore row for the saved
        // image.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/Wallpapers", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The name is Wallpaper_, eight digits, an underscore, six digits and .png.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Wallpaper_\\d{8}_\\d{6}\\.png"));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, next.getAction());
        // Reads back the file at the URI handed to the crop screen and compares its centre pixel
        // with the one shown.
        try (InputStream png = editor.getContentResolver().openInputStream(next.getData())) {
            assertEquals(centre(editor), centre(BitmapFactory.decodeStream(png)));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void resetRestoresTheOriginalWithNeutralSlidersAndCloseGoesBack() {
        EditActivity editor = open();
        int original = centre(editor);
        // A fraction of 1 clamps to one pixel inside the right end of the track.
        drag(editor.getBinding().sliderBrightness, 1f);
        Backend.idleUntil(() -> centre(editor) != original);
        editor.getBinding().restoreLayout.performClick();
        // A fixed wait, since the condition to wait on is the original value the test already
        // holds.
        Backend.idleFor(100);
        assertEquals(original, centre(editor));
        // Neutral values: hue 0, saturation 1, brightness 0 and blur 0, the same ones
        // filtersSkip... treats as no-ops.
        assertEquals(0f, editor.getBinding().sliderHue.getValue(), 0f);
        assertEquals(1f, editor.getBinding().sliderSaturation.getValue(), 0f);
        assertEquals(0f, editor.getBinding().sliderBrightness.getValue(), 0f);
        assertEquals(0f, editor.getBinding().sliderBlur.getValue(), 0f);
        editor.getBinding().closeButton.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void filtersSkipNeutralValuesAndRunBlurBrightnessHueThenSaturation() {
        // Calls applyFilters directly, so the image load is not waited for.
        EditActivity editor = build();
        Bitmap plain = halves(0xFFFF6961, 0xFF2E7D32);
        // With the sliders as build() leaves them, no filter changes the pixels.
        assertTrue(editor.applyFilters(plain, null).sameAs(plain));
        // Blur, brightness and hue count by their whole part: a fraction off neutral skips them.
        sliders(editor, 0.5f, 0.5f, 0.5f, 1f);
        assertTrue(editor.applyFilters(plain, null).sameAs(plain));
        // Saturation counts as it is, so 1.5 is applied.
        sliders(editor, 0f, 0f, 0f, 1.5f);
        assertTrue(editor.applyFilters(plain, null).sameAs(saturated(plain, 1.5f)));

        // A hard red-to-black edge, which blur smears and on which the filter order shows.
        Bitmap image = halves(0xFFFF0000, 0xFF000000);

        sliders(editor, 2f, 100f, 180f, 1f);
        Bitmap blurred = ImageFilters.blur(editor, image, 2f);
        Bitmap result = editor.applyFilters(image, null);
        assertTrue(result.sameAs(ImageFilters.adjustHue(ImageFilters.adjustBrightness(blurred, 100f), 180f)));
        // The reversed order gives different pixels here, so the check above can tell the two
        // orders apart.
        assertFalse(result.sameAs(ImageFilters.adjustBrightness(ImageFilters.adjustHue(blurred, 180f), 100f)));
        // Saturation last: red brightened to (255, 100, 100) greys to about 133, not 54 + 100.
        sliders(editor, 0f, 100f, 0f, 0f);
        int grey = editor.applyFilters(image, null).getPixel(0, 0);
        // Saturation 0 must leave equal channels.
        assertTrue(grey(grey));
        // Allows a difference of 3 either way around 133.
        assertEquals(133, red(grey), 3);
    }

    @Test
    public void eachFilterChangesThePixelsAsNamed() {
        Bitmap grey = halves(0xFF646464, 0xFF646464);
        // A grey of 100 moves straight by the amount: plus 50 gives 150 and minus 50 gives 50,
        // within 1.
        assertEquals(150, green(ImageFilters.adjustBrightness(grey, 50f).getPixel(0, 0)), 1);
        assertEquals(50, green(ImageFilters.adjustBrightness(grey, -50f).getPixel(0, 0)), 1);
        // Red turned by 120 degrees must come out mostly green.
        int turned = ImageFilters.adjustHue(halves(0xFFFF0000, 0), 120f).getPixel(0, 0);
        assertTrue(green(turned) > red(turned) && green(turned) > blue(turned));
        Bitmap edge = halves(0xFF000000, 0xFFFFFFFF);
        Bitmap blurred = ImageFilters.blur(RuntimeEnvironment.getApplication(), edge, 2f);
        // Radius 2 leaves the far ends of the black and white halves untouched.
        assertEquals(0xFF000000, blurred.getPixel(0, 0));
        assertEquals(0xFFFFFFFF, blurred.getPixel(9, 0));
        // Pixel 4 sits beside the edge and comes out as a grey lighter than 0x50.
        assertTrue(grey(blurred.getPixel(4, 0)) && red(blurred.getPixel(4, 0)) > 0x50);
        // The source keeps its pixels, so blur writes a new bitmap.
        assertEquals(0xFF000000, edge.getPixel(4, 0));
    }

    /** Opens the editor and waits until its image request is complete. */
    private EditActivity open() {
        EditActivity editor = build();
        // Glide keeps its request in this tag; the instanceof test comes first because the tag
        // holds no Request before Glide attaches one.
        Backend.idleUntil(() -> editor.getBinding().imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) editor.getBinding().imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        return editor;
    }

    private EditActivity openGrey() {
        // Dragging to 0 clamps to one pixel inside the left end, the slider's lowest value.
        EditActivity editor = open();
        drag(editor.getBinding().sliderSaturation, 0f);
        // Waits until the centre pixel has equal channels, i.e. the desaturated preview is shown.
        Backend.idleUntil(() -> grey(centre(editor)));
        return editor;
    }

    private static EditActivity build() {
        String item = null;
        // Fetches the category 2 listing and keeps the JSON of the wallpaper with id 14; if none
        // has that id, item stays null.
        try (InputStream in = new URL(Backend.SERVER.baseUrl() + "/api/wallpapers?category_id=2").openStream()) {
            for (JsonElement w : JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonArray("data")) {
                item = w.getAsJsonObject().get("id").getAsInt() == 14 ? w.toString() : item;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("WALLPAPER", Wallpaper.Companion.convertJsonToWallpaper(item)).putExtra("DESKTOP", false);
        // setup() takes the activity through create, start and resume, so the binding and the
        // image request exist.
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /** A finger put down at that fraction of the slider's width and lifted there. */
    private static void drag(Slider slider, float fraction) {
        // Keeps the touch one pixel inside the track: on a 200-pixel slider, 0 gives x = 1 and 1
        // gives x = 199.
        float x = Math.max(1, Math.min(slider.getWidth() - 1, fraction * slider.getWidth()));
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down, move and up at the same point, at event times 0, 1 and 2, on the slider's
            // vertical middle.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], x, slider.getHeight() / 2f, 0));
        }
    }

    private static void sliders(EditActivity editor, float blur, float brightness, float hue, float saturation) {
        // Sets values with no touch, for tests that call applyFilters themselves.
        editor.getBinding().sliderBlur.setValue(blur);
        editor.getBinding().sliderBrightness.setValue(brightness);
        editor.getBinding().sliderHue.setValue(hue);
        editor.getBinding().sliderSaturation.setValue(saturation);
    }

    /** Ten by one pixels: five of the left colour, then five of the right. */
    private static Bitmap halves(int left, int right) {
        // ARGB_8888, so the test pixels keep full alpha and 8-bit channels.
        Bitmap bitmap = Bitmap.createBitmap(10, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(new int[] {left, left, left, left, left, right, right, right, right, right}, 0, 10, 0, 0, 10, 1);
        return bitmap;
    }

    private static Bitmap saturated(Bitmap bitmap, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        // Drawing through the colour filter writes the desaturated pixels into a new bitmap of the
        // same size and config.
        new Canvas(result).drawBitmap(bitmap, 0f, 0f, paint);
        return result;
    }

    private static Bitmap shown(EditActivity editor) {
        // Throws ClassCastException if the ImageView holds any drawable other than a
        // BitmapDrawable.
        return ((BitmapDrawable) editor.getBinding().imageView.getDrawable()).getBitmap();
    }

    private static int centre(EditActivity editor) {
        return centre(shown(editor));
    }

    private static int centre(Bitmap bitmap) {
        // For the 10 by 1 test bitmaps this is pixel (5, 0), the first of the right colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean grey(int colour) {
        // Alpha is ignored; only the three colour channels must match.
        return red(colour) == green(colour) && green(colour) == blue(colour);
    }
}
