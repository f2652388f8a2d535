package app.network;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import callbacks.Callback;

/**
 * Hands a parsed backend response, or the request's error, on to the screen's Callback. The kind
 * only tells the call sites apart.
 */
public final class ResponseListener<T> implements ParsedRequestListener<T> {
    public final Callback callback;
    public final int kind;

    public ResponseListener(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(T response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(ANError error) {
        callback.onFailure(error);
    }
}
