// Stand-in for the shop's server, which is not here: on port 5000 of every address, GET /api/health
// answers 200 and GET / a small page. The tests and the start (StartApp) run it.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ShopServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(5000), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean health = path.equals("/api/health");
            byte[] body = (health ? "ok" : "<html><head><title>示例商店</title></head><body>示例商店</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", health ? "text/plain" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(health || path.equals("/") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
