// Stand-in for Fast Android Networking (com.androidnetworking.AndroidNetworking), written for
// this app from its callers. Requests are sent with OkHttp; see ANRequest.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {

    /**
     * System property with the backend base URL (for example {@code http://127.0.0.1:8765}). Its
     * scheme, host and port replace those of every request URL. When it is not set, every request
     * fails at once through onError and nothing leaves the machine.
     */
    public static final String BACKEND_PROPERTY = "wallpapers.backend";

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.DeleteRequestBuilder delete(String url) {
        return new ANRequest.DeleteRequestBuilder(url);
    }

    /** Cancels every queued or running request with this tag; their listeners are never called. */
    public static void forceCancel(Object tag) {
        ANRequest.forceCancel(tag);
    }
}
