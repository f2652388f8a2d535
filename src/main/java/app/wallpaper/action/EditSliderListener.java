package app.wallpaper.action;

import android.os.Handler;

import com.google.android.material.slider.Slider;
import com.cytanex.wallpapers.main.EditActivity;

import tasks.ActivityTask;

public final class EditSliderListener {
    public final EditActivity activity;
    public final String type;

    public EditSliderListener(EditActivity editActivity, String str) {
        this.activity = editActivity;
        this.type = str;
    }

    /**
     * Only user-driven changes (z true) schedule work. Programmatic setValue calls, such as the
     * restore reset, do not.
     */
    public final void onSliderChanged(Object obj, boolean z) {
        Slider slider = (Slider) obj;
        int companion = EditActivity.Companion;
        EditActivity editActivity = this.activity;
        r2.a_2.i(editActivity, "this$0");
        r2.a_2.i(this.type, "$type");
        r2.a_2.i(slider, "<anonymous parameter 0>");
        if (z) {
            ActivityTask rVar = editActivity.hideRunnable;
            Handler handler = editActivity.handler;
            if (rVar != null) {
                // Drops any pending task so that only the latest change runs.
                handler.removeCallbacks(rVar);
            }
            ActivityTask rVar2 = new ActivityTask(editActivity, 8, this.type);
            editActivity.hideRunnable = rVar2;
            // A zero delay still posts to the queue, so the task runs after the current touch
            // event.
            handler.postDelayed(rVar2, 0L);
        }
    }
}
