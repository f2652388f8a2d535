package app.compat;

public final class AppDispatcher extends com.bumptech.glide.d_2 {
    public static volatile AppDispatcher instance;

    public final WorkerThreadPool helper = new WorkerThreadPool();

    public final boolean isMainThread() {
        return helper.isOnMainThread();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and only one is ever created.
     */
    public static AppDispatcher getInstance() {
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
