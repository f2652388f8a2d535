package app.wallpaper.action;

import android.graphics.drawable.Drawable;

/**
 * Image-load listener whose callbacks only check their arguments are non-null. They take no other
 * action.
 */
public final class ImageLoadListener implements j3.e_2 {

    public ImageLoadListener() {
    }

    @Override
    public final void a(k3.e_2 target) {
        r2.a_2.i(target, "target");
    }

    @Override
    public final void b(Object obj, Object obj2, k3.e_2 target, u2.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        r2.a_2.i(obj2, "model");
        r2.a_2.i(target, "target");
        r2.a_2.i(dataSource, "dataSource");
    }
}
