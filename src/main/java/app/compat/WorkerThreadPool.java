/*
 * TaskExecutor backed by a fixed pool of four named threads for disk work and a Handler on the
 * main looper for main-thread posts. The handler is created on the first post, so building the
 * pool does not touch the main looper. The main-thread test compares the main looper's thread with
 * the caller's.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadPool extends TaskExecutor {
    public final Object lock = new Object();
    /**
     * Atomic so thread names stay distinct even if the pool starts threads concurrently.
     */
    public final AtomicInteger threadId = new AtomicInteger(0);
    public final ExecutorService diskIO;
    /**
     * Volatile so the unlocked check in postToMainThread sees a fully built handler.
     */
    public volatile Handler mainHandler;

    public WorkerThreadPool() {
        // Disk work runs on four threads named arch_disk_io_0, arch_disk_io_1, ...
        diskIO = Executors.newFixedThreadPool(4, this::newThread);
    }

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    /**
     * The main-thread handler is made once, under the lock, on first use.
     */
    @Override
    public final void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return isOnMainThread();
    }

    public final boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
