/*
 * Stand-in for ElasticViews' ElasticImageView (com.skydoves.elasticviews), written for this app
 * from its callers: an image view whose click plays a short scale-down/up animation.
 */
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ElasticImageView extends AppCompatImageView {
    public ElasticImageView(Context context) {
        super(context);
    }

    public ElasticImageView(Context context, AttributeSet attrs) {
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
