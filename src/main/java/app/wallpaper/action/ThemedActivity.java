/*
 * Base activity that applies the stored theme choice and an edge-to-edge window on every creation.
 * onCreate reads appTheme from AppHelper's preferences, with auto as the default. light forces day
 * mode, auto follows the system, and any other stored value forces night mode. It then lets
 * content draw behind the system bars and makes both bars transparent.
 */
package app.wallpaper.action;

import android.os.Bundle;

import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;

import app.wallpapers.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemedActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = AppHelper.createAdapter(this).preferences.getString("appTheme", "auto");
        Intrinsics.checkNotNull(string);
        if (Intrinsics.areEqual(string, "light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (Intrinsics.areEqual(string, "auto")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            // Any value that is neither light nor auto ends here, not only an explicit dark
            // choice.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // draw edge to edge behind transparent system bars
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
    }
}
