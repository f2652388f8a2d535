/*
 * A coroutine body that applies the edit screen's image view as the home wallpaper through
 * AppHelper and then hides the progress bar; it has no suspension points, so one resume runs it to
 * the end.
 */
package app.wallpaper.action;

import android.view.View;
import android.widget.ImageView;

import app.wallpapers.util.AppHelper;
import com.cytanex.wallpapers.main.EditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class FirstEditThumbHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditActivity activity;

    public FirstEditThumbHideCoroutine(EditActivity editActivity, Continuation continuation) {
        // Arity 2 covers the coroutine's receiver and its continuation.
        super(2, continuation);
        this.activity = editActivity;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new FirstEditThumbHideCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object any, Object any2) {
        // A fresh instance bound to the given continuation runs the body, and its result is
        // replaced by Unit.
        FirstEditThumbHideCoroutine firstEditThumbHideCoroutine = (FirstEditThumbHideCoroutine) create(any, (Continuation) any2);
        Unit unit = Unit.INSTANCE;
        firstEditThumbHideCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        // If the coroutine is resumed with a failure, this rethrows it before any view is touched.
        ResultKt.throwOnFailure(any);
        EditActivity editActivity = this.activity;
        ImageView imageView = editActivity.getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "thumb");
        AppHelper.setWallpaperHome(editActivity, imageView);
        editActivity.getBinding().progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
