package app.wallpaper.action;

import android.app.Dialog;
import android.view.View;

/**
 * Function object that dismisses its dialog. Both modes do the same thing, and h() passes its
 * argument to onDismissClick and returns the unit value.
 */
public final class DismissClickListener extends g7.h_2 implements f7.l_2 {
    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int i) {
        // Arity 1, matching the single View argument.
        super(1);
        this.mode = i;
        this.dialog = dialog;
    }

    public final void onDismissClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                r2.a_2.i(view, "it");
                dialog.dismiss();
                return;
            default:
                r2.a_2.i(view, "it");
                dialog.dismiss();
                return;
        }
    }

    @Override
    public final Object h(Object obj) {
        w6.f_2 unit = w6.f_2.a;
        switch (this.mode) {
            case 0:
                onDismissClick((View) obj);
                return unit;
            default:
                onDismissClick((View) obj);
                return unit;
        }
    }
}
