package tasks;

import com.cytanex.wallpapers.main.EditActivity;

import app.wallpaper.action.FilterApplyCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A slider change of the editor, posted so that only the latest one runs (kind 8): it filters the
 * preview for the slider named by the argument in the editor's scope.
 */
public final class ActivityTask implements Runnable {
    public final EditActivity activity;
    public final int kind;
    public final Object argument;

    public ActivityTask(EditActivity activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        BuildersKt.launch(this.activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FilterApplyCoroutine(this.activity, (String) this.argument));
    }
}
