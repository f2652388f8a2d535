/*
 * Process-wide TaskExecutor that hands disk work, main-thread posts and main-thread checks to one
 * WorkerThreadPool it owns. getInstance creates it on first use with double-checked locking.
 */
package app.compat;

import androidx.arch.core.executor.TaskExecutor;

public final class AppDispatcher extends TaskExecutor {
    public static volatile AppDispatcher instance;

    public final WorkerThreadPool helper = new WorkerThreadPool();

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        helper.executeOnDiskIO(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        helper.postToMainThread(runnable);
    }

    public final boolean isMainThread() {
        return helper.isOnMainThread();
    }

    public static AppDispatcher getInstance() {
        // The volatile field lets this unlocked fast path see a fully built instance, and the
        // locked recheck stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (AppDispatcher.class) {
            if (instance == null) {
                instance = new AppDispatcher();
            }
            return instance;
        }
    }
}
