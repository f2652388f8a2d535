/*
 * Shows Glide load results in an ImageView and connects the view's size and the running request to
 * a load. getSize answers at once when ViewSizeResolver can measure the view; otherwise it queues
 * the callback and installs one pre-draw listener that reports the size later. onResourceCleared
 * tears that listener and queue down. The request is kept in the view's tag, and an animatable
 * drawable that is shown is started and stopped with the host's lifecycle.
 */
package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytanex.wallpapers.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class ImageTarget extends BaseTarget implements Transition.ViewAdapter {
    public Animatable animatable;
    public final View view;
    public final ViewSizeResolver sizeResolver;

    public ImageTarget(ImageView imageView) {
        Intrinsics.checkNotNull(imageView);
        this.view = imageView;
        this.sizeResolver = new ViewSizeResolver(imageView);
    }

    public final String describe() {
        return "Target for: " + this.view;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        ViewSizeResolver viewSizeResolver = this.sizeResolver;
        int width = viewSizeResolver.getWidth();
        int height = viewSizeResolver.getHeight();
        // Positive sizes and Integer.MIN_VALUE both count as known; anything else waits for a
        // pre-draw pass.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            cb.onSizeReady(width, height);
            return;
        }
        // A callback is queued only once, even if getSize is called again before layout.
        ArrayList arrayList = viewSizeResolver.sizeCallbacks;
        if (!arrayList.contains(cb)) {
            arrayList.add(cb);
        }
        // Wait for layout before reporting the size.
        if (viewSizeResolver.preDrawListener == null) {
            ViewTreeObserver viewTreeObserver = viewSizeResolver.view.getViewTreeObserver();
            // Only one listener is registered however many callbacks wait; onPreDraw removes it
            // once both sizes are ready.
            ViewTreeObserver.OnPreDrawListener preDrawListener = viewSizeResolver::onPreDraw;
            viewSizeResolver.preDrawListener = preDrawListener;
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public final Request getRequest() {
        // Returns null when no request is stored; any other kind of tag object means the tag slot
        // is in other use, and that is rejected.
        Object tag = this.view.getTag(R.id.glide_custom_view_target_tag);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    @Override
    public final void onStart() {
        // Resumes only the animation last shown; static images leave animatable null.
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Clearing the resource first resets animatable to null, then the error drawable is shown.
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        // Drops the pending size wait so a cleared target gets no more size callbacks; the isAlive
        // check skips an observer that can no longer be used.
        ViewSizeResolver viewSizeResolver = this.sizeResolver;
        ViewTreeObserver viewTreeObserver = viewSizeResolver.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(viewSizeResolver.preDrawListener);
        }
        viewSizeResolver.preDrawListener = null;
        viewSizeResolver.sizeCallbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // With no transition, or one that declines to animate the change, the resource is set
        // directly. When the transition does run, it has already placed the resource, so only the
        // animation state is updated here.
        if (transition == null || !transition.transition(resource, this)) {
            setResource(resource);
            return;
        }
        if (resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback cb) {
        this.sizeResolver.sizeCallbacks.remove(cb);
    }

    @Override
    public final void setRequest(Request request) {
        this.view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    public final void setResource(Object resource) {
        // Mode 0 treats the resource as a Bitmap and any other mode as a Drawable. Both setters
        // accept the null that the load and clear callbacks pass.
        switch (((SwitchableImageTarget) this).displayMode) {
            case 0:
                ((ImageView) this.view).setImageBitmap((Bitmap) resource);
                break;
            default:
                ((ImageView) this.view).setImageDrawable((Drawable) resource);
                break;
        }
        // An animatable resource is started at once and remembered so onStart and onStop can
        // resume or pause it.
        boolean isAnimatable = resource instanceof Animatable;
        if (isAnimatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final Drawable getCurrentDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public final String toString() {
        return describe();
    }
}
