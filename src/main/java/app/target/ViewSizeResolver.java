/*
 * Works out the usable width and height of a view for an image load, and holds size callbacks
 * until both are known. getWidth and getHeight subtract padding and pass the numbers to
 * getDimension, which prefers the layout param, then the laid-out size, then the screen size for
 * WRAP_CONTENT, and answers 0 while the size is unsettled. ImageTarget queues callbacks in
 * sizeCallbacks and installs onPreDraw as the listener; onPreDraw reports the sizes once both are
 * ready and then removes itself.
 */
package app.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SizeReadyCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewSizeResolver {
    /**
     * Shared by all instances and filled when first needed, so the display is queried only once
     * per process.
     */
    public static Integer maxDisplayDimension;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public final ArrayList sizeCallbacks = new ArrayList();
    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Example: a layout param of 300 with padding 20 gives 280 at once. With MATCH_PARENT (-1) the
     * param result is negative, so a laid-out size of 500 gives 480. Only a view with no pending
     * layout, a size of zero or less after padding, and a WRAP_CONTENT param gets the screen size.
     */
    public final int getDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // 0 means the size is not known yet: layout is pending, or the param is not WRAP_CONTENT.
        if (view.isLayoutRequested() || paramSize != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return 0;
        }
        if (Log.isLoggable("ViewTarget", Log.INFO)) {
            Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
        }
        Context context = view.getContext();
        // WRAP_CONTENT falls back to the larger screen dimension, computed once.
        if (maxDisplayDimension == null) {
            Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
            Intrinsics.checkNotNull(systemService);
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            maxDisplayDimension = Integer.valueOf(Math.max(point.x, point.y));
        }
        return maxDisplayDimension.intValue();
    }

    public final int getHeight() {
        View view = this.view;
        // Top and bottom padding together. A view with no layout params is read as param 0, so
        // only its laid-out height can count, and otherwise the result is 0.
        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingBottom);
    }

    /**
     * Pre-draw pass: once both sizes are known, every waiting callback gets them, and the
     * callbacks and the listener are dropped. Drawing always goes on.
     */
    public final boolean onPreDraw() {
        int width = getWidth();
        int height = getHeight();
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            // Loops over a copy, so a callback that removes itself through removeSizeCallback does
            // not disturb the iteration.
            for (Object cb : new ArrayList(sizeCallbacks)) {
                ((SizeReadyCallback) cb).onSizeReady(width, height);
            }
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = null;
            sizeCallbacks.clear();
        }
        return true;
    }

    public final int getWidth() {
        View view = this.view;
        // Left and right padding together.
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
    }
}
