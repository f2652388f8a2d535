/*
 * Pool contract where release hands an instance back and acquire takes one out.
 */
package core.pool;

public interface ObjectPool {
    boolean release(Object instance);

    Object acquire();
}
