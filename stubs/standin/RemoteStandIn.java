/*
 * Stand-in for the app's remote services, on this machine: the analytics collector, the remote
 * (A/B) config, the time service, the share/fission service and the reward file downloads. It keeps
 * what it is sent, serves what it was given and answers with its own clock. Clients reach it through
 * the "remote.base_url" meta-data setting.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** The share service's state of the user: version, data, notifyState, rewards by type, cross. */
    public volatile JSONObject fission = new JSONObject();

    /** The progress and state reports that the share service received. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /** The files it serves under /files/name. */
    public final Map<String, String> files = new ConcurrentHashMap<>();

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
        server.createContext("/fission/", ex -> {
            String body = body(ex);
            try {
                reply(ex, standIn.share(ex.getRequestURI().getPath().substring("/fission/".length()), body, port));
            } catch (JSONException e) {
                send(ex, 400, "{}");
            }
        });
        server.createContext("/files/", ex -> {
            String content = standIn.files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            send(ex, content == null ? 404 : 200, content == null ? "" : content);
        });
        server.start();
        return standIn;
    }

    /** The share service: the state, claims of rewards, reports, share rounds and invite links. */
    private synchronized String share(String op, String body, int port) throws JSONException {
        switch (op) {
            case "claim": {
                String type = String.valueOf(new JSONObject(body).getInt("type"));
                JSONObject rewards = fission.optJSONObject("rewards");
                Object reward = rewards == null ? null : rewards.remove(type);
                if (!(reward instanceof JSONObject)) {
                    return new JSONObject().put("success", false).put("state", type).put("message", "no reward").toString();
                }
                JSONObject data = fission.optJSONObject("data");
                if (data == null) fission.put("data", data = new JSONObject());
                double balance = data.optDouble("rewardedBalance", 0) + ((JSONObject) reward).optDouble("unrewardBalance", 0);
                data.put("rewardedBalance", balance);
                return new JSONObject().put("success", true).put("state", type).put("message", String.valueOf(balance)).toString();
            }
            case "report":
                reports.add(body);
                return new JSONObject().put("success", true).put("state", new JSONObject(body).optInt("state")).put("message", "received").toString();
            case "start": {
                JSONArray cross = fission.optJSONArray("cross");
                return new JSONObject().put("cross", cross == null ? null : cross.opt(0)).toString();
            }
            case "invite":
                return new JSONObject().put("link", "http://127.0.0.1:" + port + "/invite/" + new JSONObject(body).getInt("level")).toString();
            default:
                return fission.toString();
        }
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
        send(ex, 200, text);
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
