/*
 * Stand-in for the app's remote services, on this machine: the analytics collector, the remote
 * (A/B) config, the time service, the share/fission service and the reward file downloads. It keeps
 * what it is sent, serves what it was given and answers with its own clock. Clients reach it through
 * the "remote.base_url" meta-data setting.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteStandIn {

    /** Bodies posted to the collector, one JSON array of events each. */
    public final List<String> collected = new CopyOnWriteArrayList<>();

    /** The remote config that it serves: JSON values by config key. */
    public final Map<String, String> configs = new ConcurrentHashMap<>();

    /** How far its clock is ahead of this machine's. */
    public volatile long clockSkewMillis;

    private final HttpServer server;

    private RemoteStandIn(HttpServer server) {
        this.server = server;
    }

    /** Serves on the port of the given base address, such as http://127.0.0.1:18765/. */
    public static RemoteStandIn start(String baseUrl) throws IOException {
        int port = java.net.URI.create(baseUrl).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RemoteStandIn standIn = new RemoteStandIn(server);
        server.createContext("/collect", ex -> {
            standIn.collected.add(body(ex));
            reply(ex, "{}");
        });
        server.createContext("/config", ex -> {
            String key = body(ex);
            String value = standIn.configs.get(key);
            reply(ex, value == null ? "{}" : "{" + quote(key) + ":" + value + "}");
        });
        server.createContext("/time", ex -> reply(ex, String.valueOf(System.currentTimeMillis() + standIn.clockSkewMillis)));
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
