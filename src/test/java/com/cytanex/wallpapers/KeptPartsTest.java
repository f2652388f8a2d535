/*
 * Exercises, under Robolectric, app helpers that need a real Android runtime, grouped by the
 * package each one sits in. Most tests build their subject straight from the shared application
 * context or a theme-wrapped copy of it. They then drive it with platform calls such as layout,
 * pre-draw dispatch, looper idling or saved-state save and restore, and compare the outcome with
 * library behaviour or hand-computed numbers. The startup tests share the static created list, so
 * the test that counts creations clears it first. The saved-state test depends on the order
 * attach, restore, register, save, restore again.
 */
package com.cytanex.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.q0_2;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.airbnb.lottie.LottieComposition;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.animation.Keyframe;
import app.color.ElevationOverlayProvider;
import app.compat.AppDispatcher;
import app.shadow.ShadowRenderer;
import app.singleton.EngineHolder;
import app.startup.AppInitializer;
import app.target.SwitchableImageTarget;
import app.traversal.ViewTreeWalkerKt;
import app.wallpapers.util.AppHelper;
import kotlin.sequences.SequencesKt;

/** Kept library-style parts that need the Android runtime, one group per part. */
@RunWith(RobolectricTestRunner.class)
public class KeptPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Material widgets such as TabLayout and Slider read theme attributes when they are built, so
     * they are created against the app theme here rather than the bare application context.
     */
    private final Context themed = new ContextThemeWrapper(app, R.style.Theme_Wallpapers);

    // --- app/startup

    static final List<String> created = new ArrayList<>();

    /**
     * Leaf records its simple class name in the shared created list each time create runs and
     * returns that name. It has no dependencies. The subclasses inherit this create and differ
     * only in the dependencies they declare, so the list shows both the order and the number of
     * creations.
     */
    public static class Leaf implements Initializer<String> {
        @Override public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    /**
     * Root depends on Leaf, so initializing Root has to create Leaf before it.
     */
    public static class Root extends Leaf {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Leaf.class); }
    }

    /**
     * CycleA and CycleB name each other as dependencies, a two-node cycle that the initializer has
     * to report instead of recursing without end.
     */
    public static class CycleA extends Leaf {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(CycleB.class); }
    }

    public static class CycleB extends Leaf {
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(CycleA.class); }
    }

    @Test
    public void initializerRunsDependenciesFirstAndOnce() {
        // created is static and shared by every initializer in this class, so it is emptied before
        // creations are counted.
        created.clear();
        AppInitializer initializer = new AppInitializer(app);
        assertEquals("Root", initializer.initializeComponent(Root.class, new HashSet<>()));
        // The second request for Root returns the stored value without running create again, so
        // the list holds exactly one Leaf followed by one Root.
        assertEquals("Root", initializer.initializeComponent(Root.class, new HashSet<>()));
        assertEquals(Arrays.asList("Leaf", "Root"), created);

        AppInitializer discovering = new AppInitializer(app);
        // Null metadata is passed first to check that discovery accepts it without throwing.
        discovering.discoverComponents(null);
        Bundle metadata = new Bundle();
        // Only entries whose value equals the androidx_startup string are treated as initializers.
        // CycleA's entry holds a different value, so it is skipped and its cycle never triggers
        // here.
        metadata.putString(Root.class.getName(), app.getString(R.string.androidx_startup));
        metadata.putString(CycleA.class.getName(), "something else");
        discovering.discoverComponents(metadata);
        assertEquals("Root", discovering.initialized.get(Root.class));
        assertFalse(discovering.initialized.containsKey(CycleA.class));
    }

    @Test
    public void initializerReportsACycle() {
        StartupException e = assertThrows(StartupException.class,
                () -> new AppInitializer(app).initializeComponent(CycleA.class, new HashSet<>()));
        // The message doubles as the assertion's failure text, so a mismatch shows what was
        // actually thrown.
        assertTrue(e.getMessage(), e.getMessage().contains("Cycle detected"));
    }

    // --- app/compat, app/singleton

    @Test
    public void dispatcherRunsDiskWorkOffMainAndPostsBack() throws Exception {
        // AppDispatcher is a single shared instance. The test body runs on Robolectric's main
        // thread, so isMainThread is true at this point.
        AppDispatcher dispatcher = AppDispatcher.getInstance();
        assertTrue(dispatcher.isMainThread());
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        // The disk task runs on a worker thread. It records the thread's name and main-thread
        // flag, then posts a second task back to the main thread.
        dispatcher.executeOnDiskIO(() -> {
            seen.add(Thread.currentThread().getName() + " " + dispatcher.isMainThread());
            dispatcher.postToMainThread(() -> seen.add("posted " + dispatcher.isMainThread()));
            done.countDown();
        });
        // Wait for the worker, then idle the main looper so the task posted back to it has run
        // before the list is read.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // Worker threads are expected to be named arch_disk_io_ followed by a number, such as
        // arch_disk_io_0, and to report that they are not the main thread.
        assertTrue(seen.get(0), seen.get(0).matches("arch_disk_io_\\d+ false"));
        assertEquals("posted true", seen.get(1));
    }

    @Test
    public void engineIsMadeOnceForAllContexts() {
        // Two different Context objects for the same application must yield the identical engine,
        // so the holder caches one engine instead of one per context.
        assertSame(EngineHolder.getEngine(app), EngineHolder.getEngine(new ContextWrapper(app)));
    }

    // --- app/animation

    @Test
    public void keyframeProgressIsItsShareOfTheCompositionsFrames() {
        LottieComposition composition = new LottieComposition();
        // The composition spans frames 0 to 100 at 30 frames per second, so a frame's progress is
        // frame / 100.
        composition.init(new Rect(), 0f, 100f, 30f, new ArrayList<>(), new LongSparseArray<>(),
                Collections.emptyMap(), Collections.emptyMap(), 1f, new SparseArrayCompat<>(),
                Collections.emptyMap(), new ArrayList<>());
        // A keyframe from frame 25 to frame 50 maps to progress 25/100 = 0.25 and 50/100 = 0.5.
        // With distinct start and end values it is not static.
        Keyframe segment = new Keyframe(composition, "a", "b", new LinearInterpolator(), 25f, 50f);
        assertEquals(0.25f, segment.getStartProgress(), 1e-6f);
        assertEquals(0.5f, segment.getEndProgress(), 1e-6f);
        assertFalse(segment.isStaticKeyframe());
        // With two interpolators and no end frame, start progress is 40/100 = 0.4 and end progress
        // defaults to 1.
        Keyframe open = new Keyframe(composition, "a", "b", new LinearInterpolator(), new LinearInterpolator(), 40f);
        assertEquals(0.4f, open.getStartProgress(), 1e-6f);
        assertEquals(1f, open.getEndProgress(), 0f);
        // A keyframe built from one value alone has no composition, so it covers the whole range
        // from 0 to 1 and counts as static.
        Keyframe still = new Keyframe("x");
        assertEquals(0f, still.getStartProgress(), 0f);
        assertEquals(1f, still.getEndProgress(), 0f);
        assertTrue(still.isStaticKeyframe());
    }

    // --- app/color, app/shadow

    @Test
    public void elevationOverlayLightensOnlyTheSurfaceColour() {
        // Theme_MaterialComponents is the dark Material theme, where the elevation overlay is on,
        // so blending actually changes the surface colour.
        Context dark = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        com.google.android.material.elevation.ElevationOverlayProvider library =
                new com.google.android.material.elevation.ElevationOverlayProvider(dark);
        int surface = provider.surfaceColor;
        // Elevation is 8dp converted to pixels through the provider's density. The app's blend
        // must match the library's compositeOverlayIfNeeded for the same colour and elevation.
        float elevation = 8 * provider.density;
        int raised = provider.blendElevation(surface, elevation);
        assertNotEquals(surface, raised);
        assertEquals(library.compositeOverlayIfNeeded(surface, elevation), raised);
        // Replacing the alpha with 0x80 keeps the surface's RGB. The blended result must keep that
        // 0x80 alpha instead of turning opaque.
        int halfSurface = (surface & 0x00FFFFFF) | 0x80000000;
        assertEquals(0x80, Color.alpha(provider.blendElevation(halfSurface, elevation)));
        // Zero elevation leaves the surface unchanged. A colour other than the surface, such as
        // red, comes back as given even at 8dp.
        assertEquals(surface, provider.blendElevation(surface, 0f));
        assertEquals(Color.RED, provider.blendElevation(Color.RED, elevation));
    }

    @Test
    public void shadowColoursFadeFromTheBaseColour() {
        ShadowRenderer renderer = new ShadowRenderer();
        // For opaque blue, every shadow stop keeps RGB 0x0000FF and only the alpha changes: 0x44
        // at the start, 0x14 in the middle and 0 at the end. The fill paint takes the start
        // colour.
        renderer.setBaseColor(0xFF0000FF);
        assertEquals(0x440000FF, renderer.startColor);
        assertEquals(0x140000FF, renderer.middleColor);
        assertEquals(0x000000FF, renderer.endColor);
        assertEquals(0x440000FF, renderer.colorPaint.getColor());
    }

    // --- app/target

    @Test
    public void targetSizeComesFromLayoutParamsOrWaitsForLayout() {
        ImageView fixed = new ImageView(app);
        fixed.setPadding(10, 10, 10, 10);
        fixed.setLayoutParams(new ViewGroup.LayoutParams(300, 200));
        List<String> sizes = new ArrayList<>();
        // Fixed 300x200 layout params minus 10px padding on each side give 300 - 20 = 280 by 200 -
        // 20 = 180. The size is delivered at once, inside the call.
        new SwitchableImageTarget(fixed, 0).getSize((w, h) -> sizes.add(w + "x" + h));
        assertEquals(Collections.singletonList("280x180"), sizes);

        ImageView filling = new ImageView(app);
        filling.setPadding(10, 10, 10, 10);
        // MATCH_PARENT (-1) gives no size until layout, so the callback is held back and the list
        // still has only the first entry.
        filling.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        new SwitchableImageTarget(filling, 0).getSize((w, h) -> sizes.add(w + "x" + h));
        assertEquals(1, sizes.size());
        filling.layout(0, 0, 500, 400);
        // After a 500x400 layout the pre-draw pass delivers 500 - 20 = 480 by 400 - 20 = 380.
        // Pre-draw is dispatched twice, and the list ends with two entries, so the callback fires
        // only once.
        filling.getViewTreeObserver().dispatchOnPreDraw();
        filling.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Arrays.asList("280x180", "480x380"), sizes);
    }

    @Test
    public void targetShowsResultsByModeAndRejectsForeignTags() {
        ImageView view = new ImageView(app);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Mode 0 puts a Bitmap result on the view wrapped in a BitmapDrawable. Mode 1 sets a
        // Drawable result as it is.
        new SwitchableImageTarget(view, 0).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        ColorDrawable drawable = new ColorDrawable(Color.BLUE);
        new SwitchableImageTarget(view, 1).onResourceReady(drawable, null);
        assertSame(drawable, view.getDrawable());
        // Any object other than a request stored under glide_custom_view_target_tag makes
        // getRequest throw IllegalArgumentException.
        view.setTag(R.id.glide_custom_view_target_tag, "not a request");
        assertThrows(IllegalArgumentException.class, () -> new SwitchableImageTarget(view, 0).getRequest());
    }

    // --- app/traversal

    @Test
    public void walkerYieldsEachParentBeforeItsChildren() {
        LinearLayout root = new LinearLayout(app);
        FrameLayout group = new FrameLayout(app);
        // The tree is root with children a, group and d, where group holds b and c. A depth-first
        // pre-order walk visits root, a, group, b, c, d.
        View a = new View(app), b = new View(app), c = new View(app), d = new View(app);
        root.addView(a);
        root.addView(group);
        group.addView(b);
        group.addView(c);
        root.addView(d);
        assertEquals(Arrays.asList(root, a, group, b, c, d),
                SequencesKt.toList(ViewTreeWalkerKt.walkTree(root)));
    }

    // --- androidx/lifecycle/q0_2 and AppHelper.restoreSavedState

    static final class Owner implements SavedStateRegistryOwner, ViewModelStoreOwner {
        /**
         * Owner gives the saved-state machinery a lifecycle, a saved-state registry and a
         * ViewModel store, which is what SavedStateHandleSupport reads from it.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateRegistryController controller = SavedStateRegistryController.create(this);
        final ViewModelStore store = new ViewModelStore();

        Owner(Bundle restored) {
            // Attach comes before restore, as the controller expects. Null starts with empty
            // state, while a bundle from an earlier save is held for consumers that ask for it
            // later.
            controller.performAttach();
            controller.performRestore(restored);
        }

        @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public SavedStateRegistry getSavedStateRegistry() { return controller.getSavedStateRegistry(); }
        @Override public ViewModelStore getViewModelStore() { return store; }
    }

    @Test
    public void handleStateSurvivesSaveAndRestore() {
        Owner first = new Owner(null);
        // A provider registered under this key has its output written into the bundle by
        // performSave, stored under that same key.
        first.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider",
                new q0_2(first.getSavedStateRegistry(), first));
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("count", 5);
        // The handle, with count set to 5, is placed into the owner's handles ViewModel under "vm"
        // before saving.
        SavedStateHandleSupport.getSavedStateHandlesVM(first).getHandles().put("vm", handle);
        Bundle saved = new Bundle();
        first.controller.performSave(saved);

        Owner second = new Owner(saved);
        q0_2 provider = new q0_2(second.getSavedStateRegistry(), second);
        provider.performRestore();
        // The second owner restores from the saved bundle. Its "vm" entry must rebuild a handle
        // with count 5 through AppHelper.restoreSavedState.
        SavedStateHandle restored = AppHelper.restoreSavedState(provider.saveState().getBundle("vm"), null);
        assertEquals(Integer.valueOf(5), restored.get("count"));
    }

    @Test
    public void savedStateFallsBackToDefaultsAndRejectsABrokenBundle() {
        Bundle defaults = new Bundle();
        defaults.putString("tab", "trending");
        // With no saved bundle, the handle is built from the defaults, so "tab" reads "trending".
        assertEquals("trending", AppHelper.restoreSavedState(null, defaults).get("tab"));
        Bundle broken = new Bundle();
        // A bundle holding a "keys" list with no matching "values" is rejected with
        // IllegalStateException.
        broken.putParcelableArrayList("keys", new ArrayList<>());
        assertThrows(IllegalStateException.class, () -> AppHelper.restoreSavedState(broken, null));
    }

    // --- AppHelper instance half: diagnostics and indicator bounds

    @Test
    public void diagnosticsLogUnlessSilenced() {
        // The shadow log is cleared so that only this test's entries are counted.
        ShadowLog.reset();
        AppHelper logging = new AppHelper();
        logging.onResultReceived(1, null);
        Exception failure = new Exception("io");
        logging.onResultReceived(7, failure);
        // Diagnostic code 1 adds no entry under the tag, while code 5 does. Result 7 is logged at
        // error level with the exception attached.
        logging.onDiagnosticReceived(1, null);
        logging.onDiagnosticReceived(5, null);
        // AppHelper(9) writes neither its result nor its diagnostic, which is why only three
        // entries remain, all from the default helper.
        AppHelper silent = new AppHelper(9);
        silent.onResultReceived(7, failure);
        silent.onDiagnosticReceived(5, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(3, logs.size());
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertSame(failure, logs.get(1).throwable);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void indicatorSpansTheTabOrItsContentAtLeast24dp() {
        TabLayout tabs = new TabLayout(themed);
        tabs.addTab(tabs.newTab().setText("A"));
        tabs.addTab(tabs.newTab().setText("B"));
        // Two tabs are laid out across a 400x48 strip. With the default full-width indicator, the
        // indicator rect is the tab view's own bounds, and a null tab gives an empty rect.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 48);
        View first = tabs.getTabAt(0).view;
        View second = tabs.getTabAt(1).view;
        assertEquals(new RectF(first.getLeft(), first.getTop(), first.getRight(), first.getBottom()),
                AppHelper.getIndicatorRect(tabs, first));
        assertEquals(new RectF(), AppHelper.getIndicatorRect(tabs, null));

        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 40, 0, 48);
        // At offset 0.25 from the first tab toward the second, each edge moves a quarter of the
        // way, rounded. For tabs at 0–200 and 200–400 that gives 50 to 250. The vertical bounds 40
        // to 48 stay as set.
        new AppHelper().updateIndicatorBounds(tabs, first, second, 0.25f, indicator);
        int left = first.getLeft() + Math.round(0.25f * (second.getLeft() - first.getLeft()));
        int right = first.getRight() + Math.round(0.25f * (second.getRight() - first.getRight()));
        assertEquals(new Rect(left, 40, right, 48), indicator.getBounds());

        // Without full width, the indicator spans the tab's content but is at least 24dp wide,
        // centred on the tab. A single letter is narrower than that, so the 24dp minimum applies.
        tabs.setTabIndicatorFullWidth(false);
        RectF content = AppHelper.getIndicatorRect(tabs, first);
        assertEquals(ViewUtils.dpToPx(themed, 24), content.width(), 1f);
        assertEquals((first.getLeft() + first.getRight()) / 2f, content.centerX(), 1f);
    }

    // --- material Slider

    @Test
    public void sliderKeepsItsValueAndTellsListeners() {
        Slider slider = new Slider(themed, null);
        slider.setValueFrom(0f);
        slider.setValueTo(100f);
        List<String> heard = new ArrayList<>();
        slider.addOnChangeListener((s, value, fromUser) -> heard.add(value + " " + fromUser));
        // A programmatic setValue notifies listeners once, with fromUser false.
        slider.setValue(40f);
        assertEquals(40f, slider.getValue(), 0f);
        assertEquals(Collections.singletonList("40.0 false"), heard);

        // Thumb width and height are both twice the radius, so a radius of 12 gives 24.
        slider.setThumbRadius(12);
        assertEquals(24, slider.getThumbWidth());
        assertEquals(24, slider.getThumbHeight());
        assertEquals(12, slider.getThumbRadius());

        ColorStateList red = ColorStateList.valueOf(Color.RED);
        // getTrackTintList answers only while the active and inactive track tints match. Once the
        // active tint differs, it throws IllegalStateException.
        slider.setTrackTintList(red);
        assertEquals(red, slider.getTrackTintList());
        slider.setTrackActiveTintList(ColorStateList.valueOf(Color.BLUE));
        assertThrows(IllegalStateException.class, slider::getTrackTintList);
        // A negative step size is rejected. So is focusing thumb index 1 when the slider holds a
        // single value.
        assertThrows(IllegalArgumentException.class, () -> slider.setStepSize(-1f));
        assertThrows(IllegalArgumentException.class, () -> slider.setFocusedThumbIndex(1));
    }
}
