/*
 * Wraps a dialog as a one-argument Kotlin function so that a view callback can close it; invoke()
 * is the entry point and onDismissClick does the work.
 */
package app.wallpaper.action;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function object that dismisses its dialog. Both modes do the same thing, and invoke() passes
 * its argument to onDismissClick and returns the unit value.
 */
public final class DismissClickListener extends Lambda implements Function1 {
    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int mode) {
        // Arity 1 tells the Kotlin runtime that this function takes one argument.
        super(1);
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onDismissClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // A null view makes this check throw before the dialog is touched, in either mode.
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // An argument that is not a View fails here with ClassCastException.
                onDismissClick((View) argument);
                return unit;
            default:
                onDismissClick((View) argument);
                return unit;
        }
    }
}
