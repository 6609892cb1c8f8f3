// Stand-in for the networking library's request queue: real HTTP GET on a background thread
// (HttpURLConnection, so http.proxyHost/http.proxyPort apply), body or error to the main thread.
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts a new thread for each GET using HttpURLConnection, with 15 s timeouts and the body always
 * read as UTF-8. The library instead runs requests on an OkHttp executor. Only the string listener
 * is called.
 */
public class ANRequestQueue {
    private static final ANRequestQueue INSTANCE = new ANRequestQueue();

    public static ANRequestQueue getInstance() { return INSTANCE; }

    public void addRequest(final ANRequest request) {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(request.url).openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) throw new java.io.IOException("HTTP " + code + " for " + request.url);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                }
                final String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
                new Handler(Looper.getMainLooper()).post(() -> { if (request.mStringRequestListener != null) request.mStringRequestListener.onResponse(body); });
            } catch (Exception e) {
                Log.e("Networking", "GET " + request.url + " failed", e);
                new Handler(Looper.getMainLooper()).post(() -> { if (request.mStringRequestListener != null) request.mStringRequestListener.onError(new ANError(e)); });
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "networking-get").start();
    }
}
