/*
 * Opens one Wallpaper for editing. onCreate sets 250 ms shared-element transitions keyed by the
 * wallpaper id, loads a nested chain of background, thumbnail and full image into the preview, and
 * attaches a listener to each of four sliders. Each slider listener gets a type name that matches
 * a filter name in applyFilters, which rebuilds a bitmap from the current slider values in a fixed
 * order and can leave one named filter out. The close button and the apply, download and restore
 * rows get their own click listeners. The class also exposes a main-thread Handler, a
 * main-dispatcher CoroutineScope and an IO-dispatcher context as public fields.
 */
package com.cytanex.wallpapers.main;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.cytanex.wallpapers.data.models.Wallpaper;

import app.adapter.ImageLoadListener;

import app.graphics.ImageFilters;

import ui.binding.EditBinding;

import app.ui.main.SwitchLambda;

import app.wallpaper.action.CollectorAction;
import app.wallpaper.action.CornerRadiusAnimatorListener;
import app.wallpaper.action.EditBindingFactory;
import app.wallpaper.action.EditClickListener;
import app.wallpaper.action.EditSliderListener;
import app.wallpaper.action.EditTransitionListener;
import app.wallpaper.action.ThemedActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import tasks.ActivityTask;

public final class EditActivity extends ThemedActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Taken from cardMain in onCreate right after the layout is inflated, so it holds the card's
     * layout radius before any change.
     */
    public float cornerRadius;
    /**
     * Set only when the intent's "DESKTOP" extra is true, in which case the preview fits the whole
     * image instead of using the layout's scale type.
     */
    public boolean isDesktop;
    public Bitmap previewBitmap;
    public Wallpaper wallpaperItem;
    /**
     * Assigned this in onCreate and used as the Glide context; each use checks it for null.
     */
    public EditActivity mainContext;
    public ActivityTask bindingRunnable;
    /**
     * Holds the IO dispatcher combined with a CollectorAction context element, while
     * coroutineScope below is built from the main dispatcher alone.
     */
    public final CoroutineContext flowCollector;
    public final MainCoroutineDispatcher scope;
    public final Lazy bindingLazy = LazyKt.lazy(new EditBindingFactory(this, 0));
    public final CoroutineScope coroutineScope;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * scope must be assigned before coroutineScope, because coroutineScope is built from it.
     */
    public EditActivity() {
        CollectorAction collectorAction = new CollectorAction();
        this.scope = Dispatchers.getMain();
        this.flowCollector = Dispatchers.getIO().plus(collectorAction);
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(this.scope);
    }

    /**
     * Animates the card's corner radius from its current value to radius over 100 ms. Only the
     * given card is changed; the activity argument is not otherwise used.
     */
    public static final void animateCornerRadius(EditActivity editActivity, MaterialCardView materialCardView, float radius) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{materialCardView.getRadius(), radius});
        ofFloat.addUpdateListener(new CornerRadiusAnimatorListener(materialCardView, 0));
        ofFloat.setDuration(100);
        ofFloat.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // The enter transition is a ChangeBounds over 250 ms with the default interpolator, and
        // its events go to an EditTransitionListener built with 0.
        Transition transition = new ChangeBounds();
        transition.setDuration(250);
        transition.addListener(new EditTransitionListener(this, 0));
        window.setSharedElementEnterTransition(transition);
        Window window2 = getWindow();
        // The return transition uses the same duration as the enter transition but decelerates,
        // and it gets its own listener built with 1.
        Transition transition2 = new ChangeBounds();
        transition2.setInterpolator(new DecelerateInterpolator());
        transition2.setDuration(250);
        transition2.addListener(new EditTransitionListener(this, 1));
        window2.setSharedElementReturnTransition(transition2);
        setContentView(getBinding().root);
        this.mainContext = this;
        // This read comes after setContentView, so the radius is the inflated card's.
        this.cornerRadius = getBinding().cardMain.getRadius();
        Wallpaper wallpaper;
        // On API 33 and later the typed overload is used. Either branch throws
        // NullPointerException through checkNotNull when the "WALLPAPER" extra is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object wallpaperExtra = getIntent().getParcelableExtra("WALLPAPER", Wallpaper.class);
            Intrinsics.checkNotNull(wallpaperExtra);
            wallpaper = (Wallpaper) wallpaperExtra;
        } else {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("WALLPAPER");
            Intrinsics.checkNotNull(parcelableExtra);
            wallpaper = (Wallpaper) parcelableExtra;
        }
        this.wallpaperItem = wallpaper;
        if (getIntent().getBooleanExtra("DESKTOP", false)) {
            this.isDesktop = true;
            getBinding().imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        final EditBinding binding = getBinding();
        Wallpaper wallpaper1 = this.wallpaperItem;
        if (wallpaper1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
            throw null;
        }
        // The transition name is the wallpaper id as text, and it must equal the name on the
        // launching screen's shared view for ChangeBounds to pair them.
        binding.cardMain.setTransitionName(String.valueOf(wallpaper1.getId()));
        EditActivity editActivity = this.mainContext;
        if (editActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
            throw null;
        }
        RequestManager with = Glide.with(editActivity);
        Wallpaper wallpaper2 = this.wallpaperItem;
        if (wallpaper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
            throw null;
        }
        // This is the full-image request; the two requests built below become its nested
        // thumbnails.
        RequestBuilder<Drawable> requestBuilder = with.load(wallpaper2.getImage()).dontAnimate().dontTransform();
        EditActivity editActivity2 = this.mainContext;
        if (editActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
            throw null;
        }
        RequestManager with2 = Glide.with(editActivity2);
        Wallpaper wallpaper3 = this.wallpaperItem;
        if (wallpaper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
            throw null;
        }
        RequestBuilder<Drawable> requestBuilder2 = with2.load(wallpaper3.getThumbnail()).dontAnimate().dontTransform();
        EditActivity editActivity3 = this.mainContext;
        if (editActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
            throw null;
        }
        RequestManager with3 = Glide.with(editActivity3);
        Wallpaper wallpaper4 = this.wallpaperItem;
        if (wallpaper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
            throw null;
        }
        ((RequestBuilder) requestBuilder.thumbnail(requestBuilder2.thumbnail(with3.load(wallpaper4.getBackground()).dontAnimate().dontTransform().listener(new ImageLoadListener(1, this)))).diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new app.wallpaper.action.ImageLoadListener()).into(getBinding().imageView);
        Slider slider = binding.sliderHue;
        Intrinsics.checkNotNullExpressionValue(slider, "sliderHue");
        // The type strings "hue", "saturation", "brightness" and "blur" are the same names
        // applyFilters accepts as its skip argument.
        addSliderListener(slider, "hue");
        Slider slider2 = binding.sliderSaturation;
        Intrinsics.checkNotNullExpressionValue(slider2, "sliderSaturation");
        addSliderListener(slider2, "saturation");
        Slider slider3 = binding.sliderBrightness;
        Intrinsics.checkNotNullExpressionValue(slider3, "sliderBrightness");
        addSliderListener(slider3, "brightness");
        Slider slider4 = binding.sliderBlur;
        Intrinsics.checkNotNullExpressionValue(slider4, "sliderBlur");
        addSliderListener(slider4, "blur");
        final EditBinding binding2 = getBinding();
        // SwitchLambda handles the close button, and the three action rows get EditClickListener
        // instances built with indices 0 (apply), 1 (download) and 2 (restore).
        binding2.closeButton.setOnClickListener(new SwitchLambda(2, this));
        binding2.applyLayout.setOnClickListener(new EditClickListener(this, 0));
        binding2.downloadLayout.setOnClickListener(new EditClickListener(this, 1));
        binding2.restoreLayout.setOnClickListener(new EditClickListener(this, 2));
    }

    public final EditBinding getBinding() {
        return (EditBinding) this.bindingLazy.getValue();
    }

    /**
     * Filters run in a fixed order: blur, brightness, hue, then saturation. Blur, brightness and
     * hue are skipped when their value truncated to int equals the neutral value: blur 0.7 and
     * brightness -0.5 both truncate to 0 and are skipped. Saturation is skipped only at 1.
     * The filter named skip is left out (null leaves none out).
     */
    public final Bitmap applyFilters(Bitmap bitmap, String skip) {
        // All four values are read when applyFilters is called, so the output reflects the sliders
        // at that moment.
        float blur = getBinding().sliderBlur.getValue();
        float brightness = getBinding().sliderBrightness.getValue();
        float hue = getBinding().sliderHue.getValue();
        float saturation = getBinding().sliderSaturation.getValue();
        // Each filter step takes the previous result and returns a new one, so every later filter
        // works on the output of the earlier ones.
        Bitmap result = Bitmap.createBitmap(bitmap);
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
        // Blur uses > 0 rather than != 0, so a negative blur value is skipped as well.
        if (((int) blur) > 0 && !"blur".equals(skip)) {
            result = ImageFilters.blur(this, result, blur);
        }
        if (((int) brightness) != 0 && !"brightness".equals(skip)) {
            result = ImageFilters.adjustBrightness(result, brightness);
        }
        // A hue of -3.6 truncates to -3 and is applied, while -0.9 truncates to 0 and is skipped.
        if (((int) hue) != 0 && !"hue".equals(skip)) {
            result = ImageFilters.adjustHue(result, hue);
        }
        // Saturation is compared as a float, so 0.99 is applied, and setSaturation(0) builds a
        // greyscale matrix.
        if (saturation != 1.0f && !"saturation".equals(skip)) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(saturation);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            int width = result.getWidth();
            int height = result.getHeight();
            // The saturated copy keeps the width, height and config of the current result. If
            // getConfig returns null, checkNotNull throws here.
            Bitmap.Config config = result.getConfig();
            Intrinsics.checkNotNull(config);
            Bitmap saturated = Bitmap.createBitmap(width, height, config);
            Intrinsics.checkNotNullExpressionValue(saturated, "createBitmap(...)");
            // Drawing through the paint applies the colour matrix to every pixel copied into the
            // new bitmap.
            new Canvas(saturated).drawBitmap(result, 0.0f, 0.0f, paint);
            result = saturated;
        }
        return result;
    }

    /**
     * Each call adds a listener rather than replacing one, so a slider registered twice notifies
     * both listeners.
     */
    public final void addSliderListener(Slider slider, String type) {
        EditSliderListener editSliderListener = new EditSliderListener(this, type);
        slider.addOnChangeListener(editSliderListener);
    }
}
