// Stand-in for Fast Android Networking (com.androidnetworking.common.ANRequest), written for this
// app from its callers. The request is sent asynchronously with OkHttp, the body is parsed on
// OkHttp's thread (Gson for getAsObject) and the listener is called on the Android main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /** Requests sent whose listener is not yet called and which are not cancelled. */
    private static final Set<ANRequest> LIVE = new HashSet<>();

    private final String method;
    private final String url;
    private final Object tag;
    private final List<String[]> query;
    private final RequestBody body;
    private Call call;

    private ANRequest(String method, String url, Object tag, List<String[]> query,
            RequestBody body) {
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.query = query;
        this.body = body;
    }

    public Object getTag() {
        return tag;
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        send(text -> GSON.fromJson(text, type), listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        send(text -> text, listener::onResponse, listener::onError);
    }

    /** What AndroidNetworking.forceCancel hands on to: their listeners are never called. */
    public static void forceCancel(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (LIVE) {
            for (Iterator<ANRequest> it = LIVE.iterator(); it.hasNext(); ) {
                ANRequest request = it.next();
                if (tag.equals(request.tag)) {
                    it.remove();
                    if (request.call != null) {
                        request.call.cancel();
                    }
                }
            }
        }
    }

    private interface Parser<T> {
        T parse(String text) throws Exception;
    }

    private <T> void send(Parser<T> parser, Consumer<T> onResponse, Consumer<ANError> onError) {
        synchronized (LIVE) {
            LIVE.add(this);
        }
        // The library sends each request to its URL as given. This stub instead sends it to the
        // scheme, host and port named by this property.
        String backend = System.getProperty(AndroidNetworking.BACKEND_PROPERTY);
        HttpUrl base = backend == null ? null : HttpUrl.parse(backend);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            String detail = base == null
                    ? "backend not set: system property " + AndroidNetworking.BACKEND_PROPERTY
                            + " is missing or not a URL"
                    : "not a URL: " + url;
            deliver(() -> onError.accept(new ANError(detail, 0, null, null)));
            return;
        }
        // Only scheme, host and port are replaced; the path and the query stay.
        HttpUrl.Builder address = target.newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port());
        for (String[] parameter : query) {
            address.addQueryParameter(parameter[0], parameter[1]);
        }
        Request request = new Request.Builder().url(address.build()).method(method, body).build();
        Call sent;
        synchronized (LIVE) {
            sent = call = CLIENT.newCall(request);
        }
        sent.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> onError.accept(new ANError("connectionError", 0, null, e)));
            }

            @Override
            public void onResponse(Call c, Response response) {
                String text;
                try (response) {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    ANError error =
                            new ANError("responseFromServerError", response.code(), text, null);
                    deliver(() -> onError.accept(error));
                    return;
                }
                T value;
                try {
                    value = parser.parse(text);
                } catch (Exception e) {
                    deliver(() -> onError.accept(new ANError("parseError", 0, text, e)));
                    return;
                }
                deliver(() -> onResponse.accept(value));
            }
        });
    }

    /** Runs the listener call on the main thread unless the request was cancelled meanwhile. */
    private void deliver(Runnable listenerCall) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (LIVE) {
                if (!LIVE.remove(this)) {
                    return;
                }
            }
            listenerCall.run();
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private final List<String[]> query = new ArrayList<>();
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** A null value is sent as the bare key. */
        public GetRequestBuilder addQueryParameter(String key, String value) {
            query.add(new String[] {key, value});
            return this;
        }

        public ANRequest build() {
            return new ANRequest("GET", url, tag, query, null);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final String method;
        private final FormBody.Builder form = new FormBody.Builder();
        private Object tag;

        public PostRequestBuilder(String url) {
            this(url, "POST");
        }

        private PostRequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Sent form-encoded in the request body. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            // Each call adds one more pair, so a repeated key is sent twice. The library keeps
            // body parameters in a map, where a later value for the same key replaces the earlier
            // one.
            form.add(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(method, url, tag, Collections.emptyList(), form.build());
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }
    }
}
