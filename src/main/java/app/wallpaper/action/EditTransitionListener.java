/*
 * Drives the corner radius of the edit screen's main card from a transition's lifecycle. Mode 0
 * waits for the transition to end and then animates the corners down to 0. Any other mode animates
 * them to the activity's cornerRadius as soon as the transition starts. Cancel, pause and resume
 * need no action in either mode.
 */
package app.wallpaper.action;

import android.transition.Transition;

import com.google.android.material.card.MaterialCardView;
import com.cytanex.wallpapers.main.EditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditTransitionListener implements Transition.TransitionListener {
    public final int mode;
    public final EditActivity activity;

    public EditTransitionListener(EditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        // Mode 0 acts only at the end, so its start does nothing.
        switch (this.mode) {
            case 0:
                return;
            default:
                EditActivity editActivity = this.activity;
                MaterialCardView materialCardView = editActivity.getBinding().cardMain;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cardMain");
                // Rounding starts together with the transition, so the corners change while the
                // content moves.
                EditActivity.animateCornerRadius(editActivity, materialCardView, editActivity.cornerRadius);
                return;
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                EditActivity editActivity = this.activity;
                MaterialCardView materialCardView = editActivity.getBinding().cardMain;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cardMain");
                // A radius of 0 squares the corners once the transition has finished.
                EditActivity.animateCornerRadius(editActivity, materialCardView, 0.0f);
                return;
            default:
                return;
        }
    }
}
