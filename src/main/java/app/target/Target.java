package app.target;

import android.graphics.drawable.Drawable;

import manager.LifecycleListener;
import request.Request;
import transition.RequestListener;

/**
 * Load lifecycle for one destination: size negotiation, placeholder, error and result drawables,
 * and the request bound to it.
 */
public interface Target extends LifecycleListener {
    Request getRequest();

    void getSize(SizeCallback cb);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceCleared(Drawable drawable);

    void onResourceReady(Object resource, RequestListener requestListener);

    void removeSizeCallback(SizeCallback cb);

    void setRequest(Request request);
}
