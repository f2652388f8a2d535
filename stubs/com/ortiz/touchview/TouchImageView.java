/*
 * Stand-in for TouchImageView (com.ortiz.touchview), written for this app from its callers: an
 * image view that zooms (1x to 4x) and pans with a two-finger pinch. Until a pinch starts, and
 * again once it is back at 1x or given a new image or scale type, it is a plain image view.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector detector;
    private ScaleType baseScaleType;
    private float zoom = 1f;
    private float lastFocusX;
    private float lastFocusY;
    private boolean pinched;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseScaleType = getScaleType();
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                if (getDrawable() == null) {
                    return false;
                }
                if (zoom == 1f) {
                    zoomMatrix.set(getImageMatrix());
                    TouchImageView.super.setScaleType(ScaleType.MATRIX);
                }
                pinched = true;
                lastFocusX = d.getFocusX();
                lastFocusY = d.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * d.getScaleFactor()));
                zoomMatrix.postScale(target / zoom, target / zoom, d.getFocusX(), d.getFocusY());
                zoomMatrix.postTranslate(d.getFocusX() - lastFocusX, d.getFocusY() - lastFocusY);
                zoom = target;
                lastFocusX = d.getFocusX();
                lastFocusY = d.getFocusY();
                setImageMatrix(zoomMatrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                if (zoom == 1f) {
                    setScaleType(baseScaleType);
                }
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        baseScaleType = scaleType;
        zoom = 1f;
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (detector != null) {
            setScaleType(baseScaleType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinched = false;
        }
        detector.onTouchEvent(event);
        if (!pinched) {
            super.onTouchEvent(event);
        } else {
            // A pinch is no tap: let the plain view drop its pressed state instead of clicking.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Always taken, so a pinch's later events reach the detector even without a click listener.
        return true;
    }
}
