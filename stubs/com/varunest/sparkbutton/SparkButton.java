/*
 * Stand-in for SparkButton (com.varunest.sparkbutton), written for this app from its callers:
 * a toggle button holding one image; a tap flips the state, tells the listener and plays a short
 * scale animation. The two icons are the app's placeholder images ws_like and ws_liked.
 */
package com.varunest.sparkbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytanex.wallpapers.R;

public class SparkButton extends FrameLayout {
    private final ImageView imageView;
    private SparkEventListener eventListener;
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        imageView.setImageResource(checked ? R.drawable.ws_liked : R.drawable.ws_like);
    }
}
