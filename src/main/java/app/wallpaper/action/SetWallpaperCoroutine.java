/*
 * Follows up a save on the edit screen. Given the saved image's Uri, or null when the save failed,
 * it opens the system crop-and-set wallpaper screen for that Uri and then shows a toast through
 * the activity's mainContext. The body never suspends, so invoke runs it to the end on the calling
 * thread and returns Unit.
 */
package app.wallpaper.action;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.EditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class SetWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final EditActivity activity;

    public SetWallpaperCoroutine(Uri uri, EditActivity editActivity, Continuation continuation) {
        // Arity 2 covers the coroutine's receiver and its continuation.
        super(2, continuation);
        this.uri = uri;
        this.activity = editActivity;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new SetWallpaperCoroutine(this.uri, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        // create passes the uri and the activity on unchanged.
        SetWallpaperCoroutine setWallpaperCoroutine = (SetWallpaperCoroutine) create(any, (Continuation) any2);
        Unit unit = Unit.INSTANCE;
        setWallpaperCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        ResultKt.throwOnFailure(any);
        Uri uri = this.uri;
        EditActivity editActivity = this.activity;
        // A null uri (the save failed) skips the wallpaper screen, and the toast below says so.
        if (uri != null) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(editActivity);
            try {
                // A failure building or starting the intent is printed and swallowed. The toast
                // still reports a save, since it depends only on uri being non-null.
                editActivity.startActivity(wallpaperManager.getCropAndSetWallpaperIntent(uri));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        EditActivity editActivity2 = editActivity.mainContext;
        if (editActivity2 != null) {
            AppHelper.showToast(editActivity2, uri != null ? "Image saved!" : "Image not saved!");
        } else {
            // If mainContext was never set, this throws UninitializedPropertyAccessException
            // naming it, and no toast is shown.
            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
