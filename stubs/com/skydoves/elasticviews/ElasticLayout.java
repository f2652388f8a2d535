/*
 * Stand-in for ElasticViews' ElasticLayout (com.skydoves.elasticviews), written for this app
 * from its callers: a frame layout whose click plays a short scale-down/up animation.
 */
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ElasticLayout extends FrameLayout {
    public ElasticLayout(Context context) {
        super(context);
    }

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(Elastic.wrap(listener));
    }

    public void setOnClickListener(Function1<? super View, Unit> block) {
        setOnClickListener(block == null ? null : (OnClickListener) block::invoke);
    }
}
