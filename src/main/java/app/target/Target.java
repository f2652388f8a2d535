/*
 * Declares what a Glide load needs from a display target: its size, its stored request, and
 * callbacks for load start, failure, readiness and clearing. It also carries the lifecycle hooks
 * it inherits from LifecycleListener.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target extends LifecycleListener {
    Request getRequest();

    void getSize(SizeReadyCallback cb);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceCleared(Drawable drawable);

    void onResourceReady(Object resource, Transition requestListener);

    void removeSizeCallback(SizeReadyCallback cb);

    void setRequest(Request request);
}
