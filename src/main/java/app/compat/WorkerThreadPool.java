package app.compat;

import android.os.Looper;

import java.util.concurrent.Executors;

public final class WorkerThreadPool extends com.bumptech.glide.d_2 {
    public final Object lock = new Object();

    public WorkerThreadPool() {
        // The pool is created but not kept.
        Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    /**
     * Identity comparison; true only when called on the thread that runs the main looper.
     */
    public final boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
