package app.singleton;

import android.content.Context;

import engine.Engine;

public final class EngineHolder {
    public static final EngineHolder INSTANCE = new EngineHolder();
    public Engine engine = null;

    /**
     * Creates the engine once under the holder's lock. Only the first caller's context is used,
     * and its application context is preferred.
     */
    public static Engine getEngine(Context context) {
        Engine engine;
        EngineHolder engineHolder = INSTANCE;
        synchronized (engineHolder) {
            if (engineHolder.engine == null) {
                engineHolder.engine = new Engine(context.getApplicationContext() != null ? context.getApplicationContext() : context, 6);
            }
            engine = engineHolder.engine;
        }
        return engine;
    }
}
