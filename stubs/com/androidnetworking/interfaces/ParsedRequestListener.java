// Stand-in for Fast Android Networking (com.androidnetworking.interfaces.ParsedRequestListener),
// written for this app from its callers. Both calls arrive on the Android main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
