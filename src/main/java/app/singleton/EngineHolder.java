/*
 * Lazily builds one Glide Engine for the whole process and hands it out. getEngine locks the
 * shared INSTANCE, so concurrent first calls create a single engine, and every later call returns
 * that same engine.
 */
package app.singleton;

import android.content.Context;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public final class EngineHolder {
    public static final EngineHolder INSTANCE = new EngineHolder();
    public Engine engine = null;

    public static Engine getEngine(Context context) {
        Engine engine;
        EngineHolder engineHolder = INSTANCE;
        synchronized (engineHolder) {
            if (engineHolder.engine == null) {
                // The application context is used when present, so the engine is built from it
                // rather than from the possibly short-lived context passed in.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                // Sized for this device's memory, with the disk cache in the app's cache folder.
                engineHolder.engine = new Engine(new LruResourceCache(new MemorySizeCalculator.Builder(appContext).build().getMemoryCacheSize()),
                        new InternalCacheDiskCacheFactory(appContext), GlideExecutor.newDiskCacheExecutor(), GlideExecutor.newSourceExecutor(),
                        GlideExecutor.newUnlimitedSourceExecutor(), GlideExecutor.newAnimationExecutor(), false);
            }
            engine = engineHolder.engine;
        }
        return engine;
    }
}
