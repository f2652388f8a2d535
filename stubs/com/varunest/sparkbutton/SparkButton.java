/*
 * Stand-in for SparkButton (com.varunest.sparkbutton), written for this app from its callers:
 * a toggle button holding one image; a tap flips the state, tells the listener and plays a short
 * scale animation. The two icons are plain placeholder shapes drawn in code.
 */
package com.varunest.sparkbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {
    private static final int ACTIVE_COLOR = 0xFFE53935;
    private static final int INACTIVE_COLOR = 0xFF9E9E9E;

    private final ImageView imageView;
    private final GradientDrawable activeIcon = new GradientDrawable();
    private final GradientDrawable inactiveIcon = new GradientDrawable();
    private SparkEventListener eventListener;
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        activeIcon.setShape(GradientDrawable.OVAL);
        activeIcon.setColor(ACTIVE_COLOR);
        activeIcon.setSize(size, size);
        inactiveIcon.setShape(GradientDrawable.OVAL);
        inactiveIcon.setStroke(Math.max(1, size / 8), INACTIVE_COLOR);
        inactiveIcon.setSize(size, size);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showIcon();
        super.setOnClickListener(view -> {
            setChecked(!checked);
            if (eventListener != null) {
                eventListener.onEvent(imageView, checked);
            }
            playAnimation();
        });
    }

    public void setEventListener(SparkEventListener listener) {
        eventListener = listener;
    }

    public void setChecked(boolean flag) {
        checked = flag;
        showIcon();
    }

    public boolean isChecked() {
        return checked;
    }

    /** Scales the icon down and back up, telling the listener when that starts and ends. */
    public void playAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.7f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.7f, 1.2f, 1f));
        animator.setDuration(400L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (eventListener != null) {
                    eventListener.onEventAnimationStart(imageView, checked);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (eventListener != null) {
                    eventListener.onEventAnimationEnd(imageView, checked);
                }
            }
        });
        animator.start();
    }

    private void showIcon() {
        imageView.setImageDrawable(checked ? activeIcon : inactiveIcon);
    }
}
