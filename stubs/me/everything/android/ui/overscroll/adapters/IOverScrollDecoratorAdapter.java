/*
 * Stand-in for overscroll-decor's IOverScrollDecoratorAdapter
 * (me.everything.android.ui.overscroll.adapters), written for this app from its callers: tells the
 * bounce decorator which view it moves and whether that view is scrolled to an edge.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
