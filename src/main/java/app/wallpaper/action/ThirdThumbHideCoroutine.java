package app.wallpaper.action;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.ortiz.touchview.TouchImageView;

import config.AppConfig;

/**
 * Coroutine body that sets the wallpaper screen's image as both home and lock wallpaper and then
 * hides the progress bar.
 */
public final class ThirdThumbHideCoroutine extends a7.h_2 implements f7.p_2 {
    public final WallpaperActivity activity;

    public ThirdThumbHideCoroutine(WallpaperActivity wallpaperActivity, y6.e_2 continuation) {
        super(continuation);
        this.activity = wallpaperActivity;
    }

    @Override
    public final y6.e_2 c(Object any, y6.e_2 continuation) {
        // Each launch gets a new instance bound to its own continuation.
        return new ThirdThumbHideCoroutine(this.activity, continuation);
    }

    @Override
    public final Object g(Object any, Object any2) {
        ThirdThumbHideCoroutine thirdThumbHideCoroutine = (ThirdThumbHideCoroutine) c((o7.l_2) any, (y6.e_2) any2);
        w6.f_2 unit = w6.f_2.a;
        thirdThumbHideCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object any) {
        z6.a_2 coroutineSingletons = z6.a_2.COROUTINE_SUSPENDED;
        k4.a_2.d0(any);
        int flags = AppConfig.flags;
        int companion = WallpaperActivity.Companion;
        WallpaperActivity wallpaperActivity = this.activity;
        TouchImageView thumb = wallpaperActivity.getBinding().thumb;
        r2.a_2.h(thumb, "thumb");
        AppHelper.setWallpaperHomeAndLock(wallpaperActivity, thumb);
        // 8 is View.GONE. It runs after the set call returns, so the spinner stays visible until
        // that call finishes.
        wallpaperActivity.getBinding().progressBar.setVisibility(8);
        return w6.f_2.a;
    }
}
