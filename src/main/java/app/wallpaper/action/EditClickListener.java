/*
 * Handles the edit screen's button taps, with the behaviour chosen by a mode fixed at
 * construction. Mode 0 gives haptic feedback and opens a cancelable, full-width, bottom-anchored
 * dialog built from a lazily inflated apply binding, whose apply button gets its own handler. Mode
 * 1 gives the same feedback, draws the edited image view into an ARGB_8888 bitmap and launches a
 * save coroutine on the activity's coroutine scope. Every other mode puts back the preview bitmap
 * and resets the four sliders.
 */
package app.wallpaper.action;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.view.ViewKt;

import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.main.EditActivity;

import ui.binding.WallpaperApplyBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Shared by all modes; its binding supplies the views that each mode reads or changes.
     */
    public final EditActivity activity;

    public EditClickListener(EditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                View root = editActivity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The flag ignores the global haptic setting, so the tap is felt even when system
                // haptics are off.
                root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                EditBindingFactory editBindingFactory = new EditBindingFactory(editActivity, 1);
                // The first getValue call inflates the apply layout through EditBindingFactory
                // mode 1, and later calls return that same instance. So the content view and the
                // binding whose button is wired below are the same views.
                Lazy lazyHolder = LazyKt.lazy(editBindingFactory);
                Dialog dialog = new Dialog(editActivity);
                // It must be requested before setContentView, or the dialog throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and taps outside the dialog both close it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(((WallpaperApplyBinding) lazyHolder.getValue()).root);
                WallpaperApplyBinding wallpaperApplyBinding = (WallpaperApplyBinding) lazyHolder.getValue();
                wallpaperApplyBinding.apply.setOnClickListener(new DialogActionHandler(editActivity, wallpaperApplyBinding, dialog, 0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                // Starting from a copy of the window's current attributes keeps everything except
                // the two fields changed below.
                layoutParams.copyFrom(window != null ? window.getAttributes() : null);
                // The dialog spans the full width and sits at the bottom edge.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setAttributes(layoutParams);
                }
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    // Only the inflated layout's own background is drawn.
                    window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window4 = dialog.getWindow();
                WindowManager.LayoutParams attributes = window4 != null ? window4.getAttributes() : null;
                if (attributes != null) {
                    // This writes into the attributes object in place, before show() adds the
                    // window.
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                View root2 = editActivity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                ImageView imageView = editActivity.getBinding().imageView;
                Intrinsics.checkNotNull(imageView);
                // drawToBitmap captures what the image view currently draws, and it throws
                // IllegalStateException if the view has not been laid out yet.
                BuildersKt.launch(editActivity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperSaveCoroutine(editActivity, ViewKt.drawToBitmap(imageView, Bitmap.Config.ARGB_8888)));
                return;
            default:
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // Without a preview bitmap the image is left as it is, but the sliders below are
                // still reset.
                if (editActivity.previewBitmap != null) {
                    editActivity.getBinding().imageView.setImageBitmap(editActivity.previewBitmap);
                }
                // Saturation returns to 1 and the other three sliders to 0. These programmatic
                // setValue calls queue no filter task in EditSliderListener, so the image shown
                // comes only from the preview bitmap set above.
                editActivity.getBinding().sliderSaturation.setValue(1.0f);
                editActivity.getBinding().sliderHue.setValue(0.0f);
                editActivity.getBinding().sliderBrightness.setValue(0.0f);
                editActivity.getBinding().sliderBlur.setValue(0.0f);
                return;
        }
    }
}
