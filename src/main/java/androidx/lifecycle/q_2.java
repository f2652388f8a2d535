package androidx.lifecycle;

/**
 * A single callback that receives an owner and an event, in that order.
 */
public interface q_2 extends r {
    void c(s_2 lifecycleOwner, m_2 lifecycleEvent);
}
