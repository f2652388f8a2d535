/*
 * Tints a surface color to show elevation. The constructor reads theme attributes and the display
 * density once, and blendElevation reuses them on every call. A color changes only when overlays
 * are enabled and the color, ignoring alpha, equals colorSurface. In that case the overlay color
 * is layered on with a strength that grows with elevation, plus a faint accent when one is set.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.cytanex.wallpapers.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1) gives 5, so the accent layer has alpha 5 out of 255.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int blendElevation(int color, float elevation) {
        float overlayFraction;
        // If overlays are disabled or the color is not the surface color, the input comes back
        // unchanged.
        if (this.overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            // Elevation is divided by density to get dp. For example, 8 px at density 2 is 4 dp;
            // log1p(4) ≈ 1.609, times 4.5 plus 2 gives about 9.24, so the overlay covers about 9%.
            if (this.density <= 0.0f || elevation <= 0.0f) {
                overlayFraction = 0.0f;
            } else {
                // Overlay strength grows logarithmically with elevation and is capped at full strength.
                overlayFraction = Math.min(((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            // The input alpha is saved and put back at the end. Blending works on the fully opaque
            // color.
            int alpha = Color.alpha(color);
            int blend = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayFraction);
            // The accent is added only when some overlay was applied and an accent color is set; 0
            // counts as no accent.
            if (overlayFraction > 0.0f && this.accentColor != 0) {
                blend = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, OVERLAY_ACCENT_COLOR_ALPHA), blend);
            }
            color = ColorUtils.setAlphaComponent(blend, alpha);
        }
        return color;
    }
}
