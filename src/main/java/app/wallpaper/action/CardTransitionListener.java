/*
 * Animates the corner radius of the wallpaper activity's main card in step with an activity
 * transition, through WallpaperActivity.animateCardRadius. The type fixed at construction decides
 * which callback acts. Type 0 acts only when the transition ends and drives the radius to 0. Any
 * other type acts only when it starts and drives the radius back to the activity's cornerRadius.
 * Cancel, pause and resume do nothing for either type.
 */
package app.wallpaper.action;

import android.transition.Transition;

import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.main.WallpaperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CardTransitionListener implements Transition.TransitionListener {
    // 0 flattens the card when the transition ends, otherwise restores its radius when it starts
    public final int type;
    /**
     * Supplies cardMain from its binding and, for the start case, the target radius; both are read
     * at each callback rather than cached.
     */
    public final WallpaperActivity activity;

    public CardTransitionListener(WallpaperActivity wallpaperActivity, int type) {
        this.type = type;
        this.activity = wallpaperActivity;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        switch (this.type) {
            case 0:
                WallpaperActivity wallpaperActivity = this.activity;
                MaterialCardView materialCardView = wallpaperActivity.getBinding().cardMain;
                // Throws an exception naming cardMain if the binding holds no card, before any
                // animation is started.
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cardMain");
                WallpaperActivity.animateCardRadius(wallpaperActivity, materialCardView, 0.0f);
                return;
            default:
                return;
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        switch (this.type) {
            case 0:
                return;
            default:
                WallpaperActivity wallpaperActivity = this.activity;
                MaterialCardView materialCardView = wallpaperActivity.getBinding().cardMain;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cardMain");
                // The target is the activity's cornerRadius as it stands when the transition
                // starts, so a value assigned to that field earlier is picked up here.
                WallpaperActivity.animateCardRadius(wallpaperActivity, materialCardView, wallpaperActivity.cornerRadius);
                return;
        }
    }
}
