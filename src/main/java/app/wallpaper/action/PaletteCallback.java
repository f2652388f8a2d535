/*
 * Uses the colors that the Palette library extracted from the wallpaper image. With type 0 it
 * reads six swatch colors and builds a bottom-sheet dialog from a binding made by
 * WallpaperViewBinderFactory type 3. It fills the sheet with a name, the wallpaper's description
 * and counts, and a color list, then shows it. A null palette shows a toast instead. With any
 * other type it only tints the image background with the vibrant color, and a null palette does
 * nothing. The type 0 path throws if the activity's wallpaperItem or mainContext has not been set.
 */
package app.wallpaper.action;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import app.adapter.CollectionAdapter;
import binding.BottomSheetDetailBinding;
import com.cytanex.wallpapers.R;
import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.WallpaperActivity;
import app.wallpapers.util.AppHelper;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaletteCallback implements Palette.PaletteAsyncListener {
    // 0 shows the detail sheet with the palette colors, otherwise tints the image background
    public final int type;
    public final WallpaperActivity activity;

    public PaletteCallback(WallpaperActivity wallpaperActivity, int type) {
        this.type = type;
        this.activity = wallpaperActivity;
    }

    @Override
    public final void onGenerated(Palette palette) {
        WallpaperActivity wallpaperActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                if (palette != null) {
                    ArrayList arrayList = new ArrayList();
                    // Each lookup falls back to the same fixed color when the palette has no
                    // swatch for its target, so the list always holds six entries: light vibrant,
                    // vibrant, dark vibrant, light muted, muted and dark muted, in that order.
                    Integer firstColor = Integer.valueOf(palette.getColorForTarget(Target.LIGHT_VIBRANT, -3355444));
                    arrayList.add(firstColor);
                    Integer secondColor = Integer.valueOf(palette.getColorForTarget(Target.VIBRANT, -3355444));
                    arrayList.add(secondColor);
                    Integer thirdColor = Integer.valueOf(palette.getColorForTarget(Target.DARK_VIBRANT, -3355444));
                    arrayList.add(thirdColor);
                    Integer fourthColor = Integer.valueOf(palette.getColorForTarget(Target.LIGHT_MUTED, -3355444));
                    arrayList.add(fourthColor);
                    Integer fifthColor = Integer.valueOf(palette.getColorForTarget(Target.MUTED, -3355444));
                    arrayList.add(fifthColor);
                    Integer sixthColor = Integer.valueOf(palette.getColorForTarget(Target.DARK_MUTED, -3355444));
                    arrayList.add(sixthColor);
                    // Type 3 makes the factory inflate the detail sheet; the lazy wrapper holds
                    // off that inflation until the first getValue call below.
                    Lazy lazyHolder = LazyKt.lazy(new WallpaperViewBinderFactory(wallpaperActivity, 3));
                    Dialog dialog = new Dialog(wallpaperActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    // The sheet can be closed by back press and by a touch outside it, besides the
                    // close button wired further down.
                    dialog.setCanceledOnTouchOutside(true);
                    // The content view comes from one getValue() call and the texts are set through a
                    // second one. The texts reach the shown sheet only if both calls yield the
                    // same binding.
                    dialog.setContentView(((BottomSheetDetailBinding) lazyHolder.getValue()).root);
                    BottomSheetDetailBinding binding = (BottomSheetDetailBinding) lazyHolder.getValue();
                    binding.name.setText("CytaNex - 4k Wallpapers");
                    // wallpaperItem is read again and null-checked before each use, and each
                    // failed check throws the same error naming wallpaperItem.
                    Wallpaper wallpaper = wallpaperActivity.wallpaperItem;
                    WindowManager.LayoutParams attributes = null;
                    if (wallpaper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
                        throw null;
                    }
                    // The description's HTML is rendered rather than shown as tags.
                    binding.description.setText(Html.fromHtml(wallpaper.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                    Wallpaper wallpaper2 = wallpaperActivity.wallpaperItem;
                    if (wallpaper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
                        throw null;
                    }
                    // Likes, views and downloads all pass through Wallpaper.Companion.formatCount,
                    // so the three counts share one format.
                    binding.likes.setText(Wallpaper.Companion.formatCount(wallpaper2.getLikes()));
                    Wallpaper wallpaper3 = wallpaperActivity.wallpaperItem;
                    if (wallpaper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
                        throw null;
                    }
                    binding.views.setText(Wallpaper.Companion.formatCount(wallpaper3.getViews()));
                    Wallpaper wallpaper4 = wallpaperActivity.wallpaperItem;
                    if (wallpaper4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperItem");
                        throw null;
                    }
                    binding.downloads.setText(Wallpaper.Companion.formatCount(wallpaper4.getDownloads()));
                    WallpaperActivity wallpaperActivity2 = wallpaperActivity.mainContext;
                    if (wallpaperActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                        throw null;
                    }
                    // The adapter receives the six colors with the item_palette_name item layout,
                    // and it takes mainContext rather than this activity as its context.
                    CollectionAdapter collectionAdapter = new CollectionAdapter(wallpaperActivity2, arrayList, R.layout.item_palette_name);
                    binding.recyclerView.setAdapter(collectionAdapter);
                    binding.close.setOnClickListener(new DismissClickListener(dialog, 0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Copying the current window attributes first keeps their other fields, so
                    // only width and gravity change below.
                    layoutParams.copyFrom(dialog.getWindow() != null ? dialog.getWindow().getAttributes() : null);
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    if (dialog.getWindow() != null) {
                        // windowAnimations is written into the window's live attributes after
                        // setAttributes has run and before show is called.
                        attributes = dialog.getWindow().getAttributes();
                    }
                    if (attributes != null) {
                        attributes.windowAnimations = R.style.DialogAnimation;
                    }
                    dialog.show();
                    return;
                }
                // Reached only when palette is null: no dialog is built, and a toast says the
                // colors could not be extracted.
                WallpaperActivity mainContext = wallpaperActivity.mainContext;
                if (mainContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                    throw null;
                }
                AppHelper.showToast(mainContext, "Oops, can't extract colors.");
                return;
            default:
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                if (palette != null) {
                    // Uses the same fallback color as the detail sheet when the palette has no
                    // vibrant swatch.
                    int color = palette.getColorForTarget(Target.VIBRANT, -3355444);
                    wallpaperActivity.getBinding().imageConstraint.setBackgroundColor(color);
                    return;
                }
                // A null palette leaves the background color unchanged.
                return;
        }
    }
}
