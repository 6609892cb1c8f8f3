// Plain stand-in for the ad-config server the app asks (GET /cric/Fitness_Ads.php), on 127.0.0.1.
// Reach it through the JVM proxy settings: http.proxyHost=127.0.0.1, http.proxyPort=<port>.
package adserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {
    public static final String BODY = "{\"success\":true,\"data\":{\"native1\":\"native-1\","
            + "\"native_banner1\":\"native-banner-1\",\"native_banner2\":\"native-banner-2\","
            + "\"native_banner3\":\"native-banner-3\",\"interstitial\":\"interstitial-1\"}}";

    // port 0 = any free port
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/cric/Fitness_Ads.php", exchange -> {
            byte[] body = BODY.getBytes(StandardCharsets.UTF_8);
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getAddress().getPort());
    }
}
