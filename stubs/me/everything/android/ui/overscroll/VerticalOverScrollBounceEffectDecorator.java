/*
 * Stand-in for overscroll-decor's VerticalOverScrollBounceEffectDecorator
 * (me.everything.android.ui.overscroll), written for this app from its callers: once the view is
 * scrolled to its top or bottom and the finger drags on past it, the view follows the drag by a
 * damped fraction and springs back to its place on release.
 */
package me.everything.android.ui.overscroll;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator {
    private static final float DAMPING = 0.33f;
    private static final long BOUNCE_BACK_DURATION = 300L;

    private final IOverScrollDecoratorAdapter adapter;
    private float lastY;
    private float anchorY;
    private boolean overScrolling;

    @SuppressLint("ClickableViewAccessibility")
    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter) {
        adapter = viewAdapter;
        View view = viewAdapter.getView();
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(this::onTouch);
    }

    private boolean onTouch(View v, MotionEvent event) {
        View view = adapter.getView();
        // Raw coordinates: the view's own ones shift while it is being translated.
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                overScrolling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                lastY = y;
                if (!overScrolling && (dy > 0 && adapter.isInAbsoluteStart()
                        || dy < 0 && adapter.isInAbsoluteEnd())) {
                    view.animate().cancel();
                    overScrolling = true;
                    anchorY = y - dy - view.getTranslationY() / DAMPING;
                }
                if (!overScrolling) {
                    return false;
                }
                float offset = (y - anchorY) * DAMPING;
                // Dragged back past the resting place: the view scrolls normally again.
                if (offset * view.getTranslationY() < 0) {
                    view.setTranslationY(0f);
                    overScrolling = false;
                    return false;
                }
                view.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean consumed = overScrolling;
                overScrolling = false;
                if (view.getTranslationY() != 0f) {
                    view.animate().translationY(0f).setDuration(BOUNCE_BACK_DURATION)
                            .setInterpolator(new DecelerateInterpolator()).start();
                }
                return consumed;
            default:
                return overScrolling;
        }
    }
}
