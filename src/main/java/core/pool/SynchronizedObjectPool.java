/*
 * SimplePool whose acquire and release run under one shared lock, so concurrent callers cannot
 * interleave on its storage. A null instance is rejected before the lock is taken.
 */
package core.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedObjectPool extends Pools.SimplePool<Object> {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public final boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
