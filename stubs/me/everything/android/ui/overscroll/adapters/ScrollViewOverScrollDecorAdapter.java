/*
 * Stand-in for overscroll-decor's ScrollViewOverScrollDecorAdapter
 * (me.everything.android.ui.overscroll.adapters), written for this app from its callers.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;
import android.widget.ScrollView;

/**
 * Treats the ScrollView as at an edge once it cannot scroll further that way.
 */
public class ScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    private final ScrollView view;

    public ScrollViewOverScrollDecorAdapter(ScrollView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !view.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !view.canScrollVertically(1);
    }
}
