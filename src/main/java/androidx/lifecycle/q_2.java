/*
 * Defines a LifecycleObserver whose single callback receives a LifecycleOwner and a
 * Lifecycle.Event.
 */
package androidx.lifecycle;

public interface q_2 extends LifecycleObserver {
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent);
}
