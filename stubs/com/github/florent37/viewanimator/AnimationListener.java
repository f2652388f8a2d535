/*
 * Stand-in for ViewAnimator's AnimationListener (com.github.florent37.viewanimator), written for
 * this app from its callers.
 */
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }

    interface Update<V extends View> {
        void update(V view, float value);
    }
}
