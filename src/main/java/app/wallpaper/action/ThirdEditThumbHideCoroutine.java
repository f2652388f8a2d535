package app.wallpaper.action;

import android.widget.ImageView;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.EditActivity;

import config.AppConfig;

public final class ThirdEditThumbHideCoroutine extends a7.h_2 implements f7.p_2 {
    public final EditActivity activity;

    public ThirdEditThumbHideCoroutine(EditActivity editActivity, y6.e_2 continuation) {
        super(continuation);
        this.activity = editActivity;
    }

    @Override
    public final y6.e_2 c(Object any, y6.e_2 continuation) {
        return new ThirdEditThumbHideCoroutine(this.activity, continuation);
    }

    @Override
    public final Object g(Object any, Object any2) {
        ThirdEditThumbHideCoroutine thirdEditThumbHideCoroutine = (ThirdEditThumbHideCoroutine) c((o7.l_2) any, (y6.e_2) any2);
        w6.f_2 unit = w6.f_2.a;
        thirdEditThumbHideCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object any) {
        z6.a_2 coroutineSingletons = z6.a_2.COROUTINE_SUSPENDED;
        k4.a_2.d0(any);
        int flags = AppConfig.flags;
        int companion = EditActivity.Companion;
        EditActivity editActivity = this.activity;
        ImageView imageView = editActivity.getBinding().thumb;
        r2.a_2.h(imageView, "thumb");
        AppHelper.setWallpaperHomeAndLock(editActivity, imageView);
        editActivity.getBinding().progressBar.setVisibility(8);
        return w6.f_2.a;
    }
}
