package app.wallpaper.action;

import android.os.Bundle;

import app.wallpapers.util.AppHelper;

/**
 * Base activity that applies the saved theme and the edge-to-edge window settings on every create.
 */
public abstract class ThemedActivity extends f.m_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = AppHelper.createAdapter(this).preferences.getString("appTheme", "auto");
        r2.a_2.g(string);
        // A missing preference counts as "auto". Any stored value other than "light" or "auto"
        // falls to the last branch.
        if (r2.a_2.b(string, "light")) {
            f.t_2.l(1);
        } else if (r2.a_2.b(string, "auto")) {
            f.t_2.l(-1);
        } else {
            f.t_2.l(2);
        }
        // draw edge to edge behind transparent system bars
        getWindow().setFlags(512, 512);
        o7.n_2.D(getWindow(), false);
        getWindow().setStatusBarColor(getColor(android.R.color.transparent));
        getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
    }
}
