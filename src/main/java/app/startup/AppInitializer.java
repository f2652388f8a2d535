/*
 * Builds startup components once each, in dependency order, and caches what they return.
 * discoverComponents scans a metadata bundle for keys whose value matches the androidx_startup
 * string. It loads those keys as classes, queues the Initializer subtypes in pending and
 * initializes each one. initializeComponent creates a component through its no-argument
 * constructor and initializes its dependencies depth first. It then calls create with the
 * application context. The initialized map is shared by all calls, so a component reached twice is
 * created only once.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import com.cytanex.wallpapers.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final HashSet<Class<?>> pending;
    public final Context context;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so this process-wide object does not hold on to
        // the caller's own context.
        this.context = context.getApplicationContext();
        this.pending = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    /**
     * Only the first caller's context is used, and later calls get the same object whatever
     * context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        Object result;
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String formattedString = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(formattedString);
            } else {
                if (!initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Initializer instance = (Initializer) component.getDeclaredConstructor().newInstance();
                        List<Class<?>> dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> dependency : dependencies) {
                                if (!initialized.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        result = instance.create(context);
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable exception) {
                        // Any failure from construction, from a dependency or from create reaches
                        // the caller as a StartupException.
                        throw new StartupException(exception);
                    }
                }
            }
            return initialized.get(component);
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverComponents(Bundle metadata) {
        String provider = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> discovered = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (provider.equals(value)) {
                        Class<?> componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            pending.add(componentClass);
                        }
                    }
                }
                for (Class<?> component : pending) {
                    initializeComponent(component, discovered);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }
}
