package app.handlers;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.cytanex.wallpapers.main.EditActivity;

import app.adapter.CategoryViewHolder;

/**
 * Tints a view behind a loaded image with the image's vibrant colour, as PaletteCallback does on
 * the wallpaper screen: kind 11 a category card, kind 18 the editor's image background. A null
 * palette leaves the colour as it is.
 */
public final class PaletteHandler implements Palette.PaletteAsyncListener {
    public final int kind;
    public final Object owner;

    public PaletteHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
        if (palette == null) {
            return;
        }
        int color = palette.getColorForTarget(Target.VIBRANT, -3355444);
        if (this.kind == 11) {
            ((CategoryViewHolder) this.owner).card.setCardBackgroundColor(color);
        } else {
            ((EditActivity) this.owner).getBinding().imageConstraint.setBackgroundColor(color);
        }
    }
}
