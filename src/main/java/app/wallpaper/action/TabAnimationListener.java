package app.wallpaper.action;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;

import navigation.ItemNavigationBinding;

/**
 * Shows a bottom tab's selection mark when its fade-in starts and hides it when its fade-out
 * stops.
 */
public final class TabAnimationListener implements AnimationListener.Start, AnimationListener.Stop {
    public final ItemNavigationBinding item;

    public TabAnimationListener(ItemNavigationBinding item) {
        this.item = item;
    }

    @Override
    public void onStart() {
        this.item.selection.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        this.item.selection.setVisibility(View.INVISIBLE);
        // Back to opaque, ready for the next fade-in.
        this.item.selection.setAlpha(1f);
    }
}
