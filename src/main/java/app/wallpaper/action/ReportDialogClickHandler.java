/*
 * Acts as a one-argument Kotlin function for WallpaperActivity, with its role chosen by type.
 * Types 0 and 1 expect a View and go through handleClick. Type 0 triggers the activity's back
 * navigation, and type 1 builds and shows a report bottom sheet whose text contains the wallpaper
 * id. Any other type expects a Boolean, and only when it is true does it check the like button and
 * play its animation. Every path returns Unit.
 */
package app.wallpaper.action;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ui.binding.ItemCardBinding;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.skydoves.elasticviews.ElasticLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

public final class ReportDialogClickHandler extends Lambda implements Function1 {
    // 0 goes back, 1 opens the report sheet, otherwise marks the wallpaper as liked when true
    public final int type;
    public final WallpaperActivity activity;

    public ReportDialogClickHandler(WallpaperActivity wallpaperActivity, int type) {
        super(1);
        this.type = type;
        this.activity = wallpaperActivity;
    }

    /**
     * Any type other than 0 opens the report sheet here, but invoke routes only types 0 and 1 to
     * this method.
     */
    public final void handleClick(View view) {
        WallpaperActivity wallpaperActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                wallpaperActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Type 4 falls to the factory's default branch, which inflates the report sheet
                // and returns an ItemCardBinding; nothing is inflated until the first getValue
                // call.
                Lazy lazyHolder = LazyKt.lazy(new WallpaperViewBinderFactory(wallpaperActivity, 4));
                Dialog dialog = new Dialog(wallpaperActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // root, layout and text come from separate getValue() calls. The listener and the text
                // reach the shown sheet only if every call yields the same binding.
                dialog.setContentView(((ItemCardBinding) lazyHolder.getValue()).root);
                // The null-check labels mark layout as the close control and text as the report
                // text.
                ElasticLayout elasticLayout = ((ItemCardBinding) lazyHolder.getValue()).layout;
                Intrinsics.checkNotNullExpressionValue(elasticLayout, "close");
                TextView textView = ((ItemCardBinding) lazyHolder.getValue()).text;
                Intrinsics.checkNotNullExpressionValue(textView, "report");
                // LinkMovementMethod lets links inside the rendered HTML respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The replace call below passes false for ignoreCase, so it matches wallpaper_id
                // case-sensitively and replaces every occurrence: with id 42, a template
                // containing wallpaper_id twice ends up with 42 in both places.
                String reportersText = Wallpaper.Companion.getReportersText();
                Wallpaper wallpaper = wallpaperActivity.wallpaperItem;
                WindowManager.LayoutParams attributes = null;
                if (wallpaper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
                    throw null;
                }
                // A null wallpaperItem throws here, before the dialog is shown. The id replaces
                // "wallpaper_id", and the result is parsed as compact HTML.
                textView.setText(Html.fromHtml(StringsKt.replace(reportersText, "wallpaper_id", String.valueOf(wallpaper.getId()), false), Html.FROM_HTML_MODE_COMPACT));
                elasticLayout.setOnClickListener(new DismissClickListener(dialog, 1));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow() != null ? dialog.getWindow().getAttributes() : null);
                // Full width at the bottom, matching the detail sheet in PaletteCallback.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setAttributes(layoutParams);
                }
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // windowAnimations is written into the window's live attributes after
                // setAttributes has run and before show is called.
                if (dialog.getWindow() != null) {
                    attributes = dialog.getWindow().getAttributes();
                }
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        // Every branch returns this one Unit value, as a Kotlin function of this kind returns to
        // its callers.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleClick((View) argument);
                return unit;
            // Types 0 and 1 share handleClick, which chooses the action by type a second time.
            case 1:
                handleClick((View) argument);
                return unit;
            default:
                // The cast assumes a Boolean for every type other than 0 and 1; a false value
                // leaves the like button untouched.
                if (((Boolean) argument).booleanValue()) {
                    WallpaperActivity wallpaperActivity = this.activity;
                    wallpaperActivity.getBinding().sparkLikeBtn.setChecked(true);
                    wallpaperActivity.getBinding().sparkLikeBtn.playAnimation();
                }
                return unit;
        }
    }
}
