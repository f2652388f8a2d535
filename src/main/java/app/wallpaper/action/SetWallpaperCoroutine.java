package app.wallpaper.action;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.EditActivity;

import config.AppConfig;

/**
 * Opens the system crop-and-set wallpaper screen for the given image and then shows a toast.
 */
public final class SetWallpaperCoroutine extends a7.h_2 implements f7.p_2 {
    public final Uri uri;
    public final EditActivity activity;

    public SetWallpaperCoroutine(Uri uri, EditActivity editActivity, y6.e_2 continuation) {
        super(continuation);
        this.uri = uri;
        this.activity = editActivity;
    }

    @Override
    public final y6.e_2 c(Object any, y6.e_2 continuation) {
        return new SetWallpaperCoroutine(this.uri, this.activity, continuation);
    }

    @Override
    public final Object g(Object any, Object any2) {
        SetWallpaperCoroutine setWallpaperCoroutine = (SetWallpaperCoroutine) c((o7.l_2) any, (y6.e_2) any2);
        w6.f_2 unit = w6.f_2.a;
        setWallpaperCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object any) {
        z6.a_2 coroutineSingletons = z6.a_2.COROUTINE_SUSPENDED;
        k4.a_2.d0(any);
        Uri uri = this.uri;
        EditActivity editActivity = this.activity;
        // A null uri skips the wallpaper screen, but the toast below is still shown.
        if (uri != null) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(editActivity);
            try {
                // Any failure to resolve or start the intent is printed and swallowed, so the
                // toast still follows.
                editActivity.startActivity(wallpaperManager.getCropAndSetWallpaperIntent(uri));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            editActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        int flags = AppConfig.flags;
        // mainContext must be set before this runs. If it is null, this ends in an exception
        // instead of a toast.
        EditActivity editActivity2 = editActivity.mainContext;
        if (editActivity2 != null) {
            AppHelper.showToast(editActivity2, "Image saved!");
        } else {
            r2.a_2.M("mainContext");
            throw null;
        }
        return w6.f_2.a;
    }
}
