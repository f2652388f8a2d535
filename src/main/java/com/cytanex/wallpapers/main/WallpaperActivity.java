/*
 * Shows one wallpaper full screen. onCreate sets slower shared-element enter and return
 * transitions and increments a stored counter. It reads the Wallpaper parcel and the DESKTOP flag
 * from the intent and wires each button to a listener given this activity. It then loads the image
 * through Glide with two nested thumbnail requests and posts the user and wallpaper ids to the
 * backend's like check. wallpaperItem, cornerRadius and isDesktop are set once in onCreate and
 * read through these public fields.
 */
package com.cytanex.wallpapers.main;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import binding.ActivityWallpaperBinding;

import callbacks.LikeCheckCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.androidnetworking.AndroidNetworking;
import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.data.models.Wallpaper;

import app.adapter.ImageLoadListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.ActionClickListener;
import app.wallpaper.action.CardTransitionListener;
import app.wallpaper.action.CornerRadiusAnimatorListener;
import app.wallpaper.action.ReportDialogClickHandler;
import app.wallpaper.action.ThemedActivity;
import app.wallpaper.action.UserActivityPair;
import app.wallpaper.action.WallpaperItemClickListener;
import app.wallpaper.action.WallpaperViewBinderFactory;

import app.wallpapers.util.AppHelper;

public final class WallpaperActivity extends ThemedActivity {
    public static final int DEFAULT_POSITION = 0;
    public final Lazy bindingLazy = LazyKt.lazy(new WallpaperViewBinderFactory(this, 0));
    public Wallpaper wallpaperItem;
    public WallpaperActivity mainContext;
    /**
     * This is the card's radius read right after setContentView, the layout value before any
     * animation changes it.
     */
    public float cornerRadius;
    public boolean isDesktop;

    /**
     * Tweens from the card's current radius to corner over 100 ms. Because it starts from
     * getRadius, a call made mid-animation continues from wherever the radius currently is.
     */
    public static final void animateCardRadius(WallpaperActivity wallpaperActivity, MaterialCardView materialCardView, float corner) {

        float initialRadius = materialCardView.getRadius();
        float finalRadius = corner;
        long duration = 100L;

        ValueAnimator cornerAnimator = ValueAnimator.ofFloat(initialRadius, finalRadius);
        cornerAnimator.addUpdateListener(new CornerRadiusAnimatorListener(materialCardView, 1));

        cornerAnimator.setDuration(duration);

        cornerAnimator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window;
        ChangeBounds openAnimation;


        // Animate to slower
        window = this.getWindow();

        // Both transitions are 250 ms ChangeBounds, each with its own CardTransitionListener mode.
        // Only the return one uses a decelerate interpolator.
        openAnimation = new ChangeBounds();
        openAnimation.setDuration(250);
        openAnimation.addListener(new CardTransitionListener(this, 0));
        window.setSharedElementEnterTransition(openAnimation);

        Window returnWindow = this.getWindow();
        ChangeBounds returnAnimation = new ChangeBounds();
        returnAnimation.setInterpolator(new DecelerateInterpolator());
        returnAnimation.setDuration(250);
        returnAnimation.addListener(new CardTransitionListener(this, 1));

        returnWindow.setSharedElementReturnTransition(returnAnimation);

        setContentView(this.getBinding().rootView);
        cornerRadius = getBinding().cardMain.getRadius();

        mainContext = this;

        SharedPreferences userSharedPreferences = AppHelper.createAdapter(this).preferences;
        // The counter goes up by one on each onCreate, for example a stored 4 becomes 5, and an
        // absent key starts from 0. A recreated activity, such as after rotation, counts again.
        int adCount = userSharedPreferences.getInt("adPosition", DEFAULT_POSITION);
        AppHelper.createAdapter(this).preferences.edit().putInt("adPosition", adCount + 1).apply();

        // The typed getParcelableExtra exists from API 33; older versions use the untyped call
        // with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wallpaperItem = this.getIntent().getParcelableExtra("WALLPAPER", Wallpaper.class);
        } else {
            wallpaperItem = (Wallpaper) this.getIntent().getParcelableExtra("WALLPAPER");
        }

        // An absent extra counts as false.
        isDesktop = this.getIntent().getBooleanExtra("DESKTOP", false);

        if (isDesktop) {
            // FIT_CENTER scales the whole image inside the view while keeping its aspect ratio, so
            // a desktop image is not cropped.
            this.getBinding().thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }



        User user = AppHelper.createAdapter(this).getUser();

        ActivityWallpaperBinding binding = getBinding();

        // Shared-element transitions pair views by name, so this id-based name must equal the one
        // set by the opening screen. A missing WALLPAPER extra leaves wallpaperItem null and
        // throws here.
        binding.cardMain.setTransitionName(String.valueOf(wallpaperItem.getId()));

        ContentResolver contentResolver = mainContext.getContentResolver();
        // navigation_mode falls back to 0 when it cannot be read. Only the value 2 counts as
        // gesture navigation and hides the spacer; any other value shows it.
        int intValue = Settings.Secure.getInt(contentResolver, "navigation_mode", 0);
        boolean isGestureNavEnabled = (intValue == 2);

        if (isGestureNavEnabled) {
            this.getBinding().navSpacer.setVisibility(View.GONE);
        } else {
            this.getBinding().navSpacer.setVisibility(View.VISIBLE);
        }


        // Button Clicks
        getBinding().backButton.setOnClickListener(new ReportDialogClickHandler(this, 0));
        getBinding().report.setOnClickListener(new ReportDialogClickHandler(this, 1));
        getBinding().edit.setOnClickListener(new WallpaperItemClickListener(getBinding(), this, 0));
        getBinding().apply.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().save.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().sparkLikeBtn.setEventListener(new UserActivityPair(user, this));
        getBinding().info.setOnClickListener(new WallpaperItemClickListener(getBinding(), this, 1));
        getBinding().thumb.setOnClickListener(new ActionClickListener(this, 2));

        // Set Wallpaper Image: full image with the thumbnail and the background as nested thumbnails
        RequestBuilder<Drawable> fullBuilder = Glide.with(this.mainContext).load(this.wallpaperItem.getImage())
                .dontAnimate()
                .dontTransform();

        RequestBuilder<Drawable> thumbnailBuilder = Glide.with(this.mainContext)
                .load(this.wallpaperItem.getThumbnail())
                .dontAnimate()
                .dontTransform();

        // Only this innermost background request gets ImageLoadListener with this activity; the
        // full request gets its own listener with the binding.
        RequestBuilder<Drawable> backgroundBuilder = Glide.with(this.mainContext)
                .load(this.wallpaperItem.getBackground())
                .dontAnimate()
                .dontTransform()
                .listener(new ImageLoadListener(2, this));

        // The nesting is full, then thumbnail, then background. DiskCacheStrategy.NONE is set only
        // on the full request, so that image is fetched again each time, while the two thumbnail
        // requests keep Glide's default caching.
        fullBuilder.thumbnail(thumbnailBuilder.thumbnail(backgroundBuilder))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new ImageLoadListener(3, binding))
                .into(binding.thumb);

        // Check whether the user already liked this wallpaper
        String userId = user.getUserId();
        String wallpaperId = String.valueOf(wallpaperItem.getId());
        // The reply string goes to LikeCheckCallback, which wraps this handler. Both ids are sent
        // as strings in the POST body, and the request carries the tag "LIKE".
        ReportDialogClickHandler likeStatusHandler = new ReportDialogClickHandler(this, 2);
        LikeCheckCallback likeCheckCallback = new LikeCheckCallback(likeStatusHandler);
        AndroidNetworking.post("https://app-backend.example/api/isliked")
                .addBodyParameter("user_id", userId)
                .addBodyParameter("wallpaper_id", wallpaperId)
                .setTag("LIKE")
                .build()
                .getAsString(likeCheckCallback);

        // Runs on every onCreate, so a recreated screen counts another view.
        AppHelper.updateWallpaperColumn("views", wallpaperItem);
    }

    /**
     * The first call creates the binding through bindingLazy; later calls return the same
     * instance.
     */
    public final ActivityWallpaperBinding getBinding() {
        return (ActivityWallpaperBinding) this.bindingLazy.getValue();
    }
}
