/*
 * Turns user slider moves on the edit screen into a single pending filter task, posted to the
 * activity's handler and tagged with this listener's type string.
 */
package app.wallpaper.action;

import android.os.Handler;

import com.google.android.material.slider.Slider;
import com.cytanex.wallpapers.main.EditActivity;

import tasks.ActivityTask;

import kotlin.jvm.internal.Intrinsics;

public final class EditSliderListener implements Slider.OnChangeListener {
    public final EditActivity activity;
    public final String type;

    public EditSliderListener(EditActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Only user-driven changes (fromUser true) schedule work. Programmatic setValue calls, such as the
     * restore reset, do not.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        EditActivity editActivity = this.activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        Intrinsics.checkNotNullParameter(this.type, "$type");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        if (fromUser) {
            // bindingRunnable is one slot shared by every slider's listener, so a move on any
            // slider cancels a task still queued from any other.
            ActivityTask pending = editActivity.bindingRunnable;
            Handler handler = editActivity.handler;
            if (pending != null) {
                handler.removeCallbacks(pending);
            }
            ActivityTask task = new ActivityTask(editActivity, 8, this.type);
            editActivity.bindingRunnable = task;
            // With zero delay the task runs on the handler's next turn, and moves that arrive
            // before then replace it, so a burst of moves leaves one task queued.
            handler.postDelayed(task, 0L);
        }
    }
}
