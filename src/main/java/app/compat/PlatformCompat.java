/*
 * Static one-call wrappers over platform methods for digit strings, icons, display cutouts, view
 * configuration, text metrics and notification actions. Each method passes its argument straight
 * to the framework and returns the answer unchanged. None keeps state, so they can be called in
 * any order.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class PlatformCompat {
    /**
     * Returns the locale's ten digit strings, index 0 through 9, and a digit may be more than one
     * char long.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * The icon argument must be an Icon, or the cast throws ClassCastException; the same holds
     * for the other Icon methods.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * Safe insets are pixel distances from each screen edge that keep content clear of the cutout.
     */
    public static int getDisplayCutoutBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getDisplayCutoutLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getDisplayCutoutRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getDisplayCutoutTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    /**
     * The hover slop is already scaled to the display density and is given in pixels.
     */
    public static int getHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * Check the type first, because the platform throws IllegalStateException from getResId and
     * getResPackage for non-resource icons and from getUri for icons that are not URI icons.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static void setSemanticActionDefault(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
