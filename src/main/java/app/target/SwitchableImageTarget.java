/*
 * Adds the display mode that ImageTarget.setResource reads: 0 shows bitmaps and any other value
 * shows drawables.
 */
package app.target;

import android.widget.ImageView;

public final class SwitchableImageTarget extends ImageTarget {
    public final int displayMode;

    public SwitchableImageTarget(ImageView imageView, int displayMode) {
        super(imageView);
        this.displayMode = displayMode;
    }
}
