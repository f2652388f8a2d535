/*
 * Keeps the paints and shadow colors used to draw a fading shadow. setBaseColor derives three
 * shades of one color, from strongest to fully transparent, and points colorPaint at the
 * strongest. The constructor calls it with black before building the dithered fill paint and its
 * corner copy.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public static final int[] edgeColors = new int[3];
    /**
     * Gradient stops at the start, middle and end of an edge.
     */
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public int endColor;
    public final Paint fillPaint;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint cornerPaint;
    public int startColor;
    public int middleColor;

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // cornerPaint copies this fill setup.
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.cornerPaint = new Paint(paint);
    }

    /**
     * Alphas 68, 20 and 0 out of 255 keep the base color's RGB and fade it out. Example: black
     * gives 0x44000000, 0x14000000 and 0x00000000.
     */
    public final void setBaseColor(int overlayColor) {
        this.startColor = ColorUtils.setAlphaComponent(overlayColor, 68);
        this.middleColor = ColorUtils.setAlphaComponent(overlayColor, 20);
        this.endColor = ColorUtils.setAlphaComponent(overlayColor, 0);
        this.colorPaint.setColor(this.startColor);
    }
}
