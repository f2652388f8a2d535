/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator), written for this app from its
 * callers: collects animators for some views and runs them together in one AnimatorSet.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plays every animator the builder collected at once in one AnimatorSet, 300 ms by default, and
 * calls the start and stop listeners when that set begins and ends.
 */
public class ViewAnimator {
    final AnimationBuilder builder;
    long duration = 300L;
    Interpolator interpolator;
    AnimationListener.Start startListener;
    AnimationListener.Stop stopListener;

    private ViewAnimator(View... views) {
        builder = new AnimationBuilder(this, views);
    }

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator(views).builder;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(builder.animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        return this;
    }
}
