// Stand-in for Fast Android Networking (com.androidnetworking.interfaces.StringRequestListener),
// written for this app from its callers. Both calls arrive on the Android main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
