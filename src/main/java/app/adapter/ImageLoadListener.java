package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.palette.graphics.Palette;

import app.handlers.PaletteHandler;
import app.wallpaper.action.PaletteCallback;

import binding.ActivityWallpaperBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.cytanex.wallpapers.main.EditActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;

/**
 * The kind decides the owner type: 0 is a CategoryViewHolder, 1 is EditActivity, 2 is
 * WallpaperActivity, and any other value is an ActivityWallpaperBinding.
 */
public final class ImageLoadListener implements RequestListener {
    public final int kind;
    public final Object owner;

    public ImageLoadListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Nothing to do for any kind; Glide goes on to its error handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean firstResource) {
        // Only kind 0 expects a Bitmap. Every other kind casts the resource to Drawable.
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                CategoryViewHolder holder = (CategoryViewHolder) this.owner;
                new Palette.Builder(bitmap).generate(new PaletteHandler(11, holder));
                return false;
            default:
                return onDrawableReady((Drawable) resource, model, target, dataSource);
        }
    }

    public final boolean onDrawableReady(Drawable resource, Object model, Target target, DataSource dataSource) {
        switch (this.kind) {
            case 1:
                EditActivity editActivity = (EditActivity) this.owner;
                // A palette is generated only in desktop mode; otherwise the load has no further
                // effect.
                if (editActivity.isDesktop) {
                    Bitmap editBitmap = DrawableKt.toBitmap(resource, resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), null);
                    // The palette reads on a worker thread, and Glide recycles its bitmap once the
                    // full image replaces this thumbnail: the palette gets a copy.
                    new Palette.Builder(editBitmap.copy(Bitmap.Config.ARGB_8888, false)).generate(new PaletteHandler(18, editActivity));
                }
                // false lets Glide show the image as usual.
                return false;
            case 2:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.owner;
                if (wallpaperActivity.isDesktop) {
                    Bitmap wallpaperBitmap = DrawableKt.toBitmap(resource, resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), null);
                    new Palette.Builder(wallpaperBitmap.copy(Bitmap.Config.ARGB_8888, false)).generate(new PaletteCallback(wallpaperActivity, 1));
                }
                return false;
            default:
                ((ActivityWallpaperBinding) this.owner).progressBar.setVisibility(View.GONE);
                return false;
        }
    }
}
