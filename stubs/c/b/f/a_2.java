// Stand-in for the networking library's request queue (obfuscated c.b.f.a_2): real HTTP GET on a
// background thread (HttpURLConnection, so http.proxyHost/http.proxyPort apply), body or error to the main thread.
package c.b.f;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() { return INSTANCE; }

    public void a(final c.b.a.a_2 request) {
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
                new Handler(Looper.getMainLooper()).post(() -> { if (request.y != null) request.y.a(body); });
            } catch (Exception e) {
                Log.e("Networking", "GET " + request.url + " failed", e);
                new Handler(Looper.getMainLooper()).post(() -> { if (request.y != null) request.y.a(e); });
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "networking-get").start();
    }
}
