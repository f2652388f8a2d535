/*
 * Turns taps on the wallpaper screen into one of three actions, fixed by the kind given at
 * construction. Kinds 0 and 1 ask WallpaperViewBinderFactory for a binding (factory kind 1 or 2),
 * wrap its root in a bottom dialog from sheet, and give the binding and dialog to a
 * DialogActionHandler on the sheet's button before showing it. Every other kind toggles the two
 * bars together.
 */
package ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.WallpaperActivity;

import app.wallpaper.action.DialogActionHandler;
import app.wallpaper.action.WallpaperViewBinderFactory;

import ui.binding.ApplyOptionsBinding;
import ui.binding.WallpaperApplyBinding;

/**
 * Buttons of the wallpaper screen: kind 0 opens the apply sheet (home, lock or both), kind 1 the
 * download sheet (the size to save), and kind 2, a tap on the image, shows or hides the top and
 * bottom bars.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;
    public final int kind;

    public ActionClickListener(WallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 have their own cases, so any other kind takes the default branch.
        switch (this.kind) {
            case 0: {
                // The cast must match what factory kind 1 returns; a different binding type throws
                // ClassCastException at tap time, not at construction.
                WallpaperApplyBinding binding = (WallpaperApplyBinding) new WallpaperViewBinderFactory(this.activity, 1).invoke();
                // The dialog is built before the button listener because the handler is given this
                // dialog instance.
                Dialog dialog = sheet(binding.root);
                binding.apply.setOnClickListener(new DialogActionHandler(this.activity, binding, dialog, 1));
                dialog.show();
                return;
            }
            case 1: {
                ApplyOptionsBinding binding = (ApplyOptionsBinding) new WallpaperViewBinderFactory(this.activity, 2).invoke();
                Dialog dialog = sheet(binding.root);
                binding.elastic.setOnClickListener(new DialogActionHandler(binding, this.activity, dialog, 2));
                dialog.show();
                return;
            }
            default: {
                // Only topOptions is read, and the result goes to both bars, so they end up in
                // step even if they differed. For example, top VISIBLE gives GONE for both, while
                // top GONE or INVISIBLE gives VISIBLE for both.
                int visibility = this.activity.getBinding().topOptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                this.activity.getBinding().topOptions.setVisibility(visibility);
                this.activity.getBinding().bottomOptions.setVisibility(visibility);
            }
        }
    }

    /** A dialog showing root full width at the bottom, like the screen's other sheets. */
    private Dialog sheet(View root) {
        // Each call makes a new dialog tied to the activity, so every tap opens a fresh sheet.
        Dialog dialog = new Dialog(this.activity);
        // requestWindowFeature has to come before setContentView; calling it after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // If the dialog has no window, it still shows, but with default size, position and
        // animation.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting and changes
            // only width, gravity and animation.
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = android.view.Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(layoutParams);
            // A transparent window background lets the root's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
