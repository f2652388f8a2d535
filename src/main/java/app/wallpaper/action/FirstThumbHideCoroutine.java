/*
 * A coroutine body for the wallpaper screen that applies its thumb view as the home wallpaper
 * through AppHelper and then hides the progress bar; with no suspension points, a single resume
 * runs it through.
 */
package app.wallpaper.action;

import android.view.View;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.ortiz.touchview.TouchImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class FirstThumbHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperActivity activity;

    public FirstThumbHideCoroutine(WallpaperActivity wallpaperActivity, Continuation continuation) {
        // Arity 2 covers the coroutine's receiver and its continuation.
        super(2, continuation);
        this.activity = wallpaperActivity;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        // create copies only the activity, so each run starts from the same state.
        return new FirstThumbHideCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        FirstThumbHideCoroutine firstThumbHideCoroutine = (FirstThumbHideCoroutine) create(any, (Continuation) any2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here, and whatever it returns is dropped in favour of Unit.
        firstThumbHideCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        // A failed resume result is rethrown here, so the wallpaper call never runs on failure.
        ResultKt.throwOnFailure(any);
        WallpaperActivity wallpaperActivity = this.activity;
        TouchImageView thumb = wallpaperActivity.getBinding().thumb;
        Intrinsics.checkNotNullExpressionValue(thumb, "thumb");
        AppHelper.setWallpaperHome(wallpaperActivity, thumb);
        // It runs after the set call returns, so the spinner stays visible until that call
        // finishes.
        wallpaperActivity.getBinding().progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
