package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.databinding.PreviewBinding;
import app.handlers.PaletteHandler;
import app.images.BitmapUtils;
import app.load.DataOrigin;
import app.palette.PaletteBuilder;
import app.request.LoadListener;
import app.target.LoadTarget;
import app.wallpaper.action.PaletteCallback;

import com.cytanex.wallpapers.main.EditActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;

/**
 * $tabKind decides the owner type: 0 is a CategoryViewHolder, 1 is EditActivity, 2 is
 * WallpaperActivity, and any other value is a PreviewBinding.
 */
public final class ImageLoadListener implements LoadListener {
    public final int $tabKind;
    public final Object owner;

    public ImageLoadListener(int kind, Object owner) {
        this.$tabKind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoadCleared(LoadTarget target) {
        // Nothing to release for any kind.
    }

    @Override
    public final void onResourceReady(Object resource, Object model, LoadTarget target, DataOrigin dataSource, boolean firstResource) {
        // Only kind 0 expects a Bitmap. Every other kind casts the resource to Drawable.
        switch (this.$tabKind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                CategoryViewHolder holder = (CategoryViewHolder) this.owner;
                new PaletteBuilder(bitmap).generate(new PaletteHandler(11, holder));
                return;
            default:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    public final boolean onDrawableReady(Drawable resource, Object model, LoadTarget target, DataOrigin dataSource) {
        switch (this.$tabKind) {
            case 1:
                EditActivity editActivity = (EditActivity) this.owner;
                // A palette is generated only in desktop mode; otherwise the load has no further
                // effect.
                if (editActivity.isDesktop) {
                    Bitmap editBitmap = BitmapUtils.toBitmap(resource);
                    new PaletteBuilder(editBitmap).generate(new PaletteHandler(18, editActivity));
                }
                // onResourceReady discards this return value.
                return false;
            case 2:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.owner;
                if (wallpaperActivity.isDesktop) {
                    Bitmap wallpaperBitmap = BitmapUtils.toBitmap(resource);
                    new PaletteBuilder(wallpaperBitmap).generate(new PaletteCallback(wallpaperActivity, 1));
                }
                return false;
            default:
                ((PreviewBinding) this.owner).overlay.setVisibility(8);
                return false;
        }
    }
}
