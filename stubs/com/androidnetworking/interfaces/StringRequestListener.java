// Stand-in for the networking library's string response listener: a response or an error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    // The request failed: no connection, or a status outside 2xx
    void onError(ANError anError);
}
