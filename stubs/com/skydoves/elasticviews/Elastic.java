/*
 * Part of the ElasticViews stand-in (com.skydoves.elasticviews), written for this app from its
 * callers: the click behaviour ElasticImageView and ElasticLayout share.
 */
package com.skydoves.elasticviews;

import android.view.View;

final class Elastic {
    private static final float SCALE = 0.9f;
    private static final long DURATION = 100L;

    private Elastic() {
    }

    /** The listener is called at once; the elastic scale-down/up animation runs alongside it. */
    static View.OnClickListener wrap(View.OnClickListener listener) {
        return listener == null ? null : view -> {
            view.animate().cancel();
            view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION)
                    .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION));
            listener.onClick(view);
        };
    }
}
