// Stand-in for the ad-config server SplashActivity asks for its ad-unit ids (the real one can't be had).
// A small HTTP server on this machine: GET /platform/ad_unit?project_id=N with a get_unit_token header
// answers {"code":200,"data":{"admob":[...],"max":[...]}} from the project's entry in its data file.
package adconfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class AdConfigServer {
    private final HttpServer server;
    private final JsonObject projects;

    private AdConfigServer(int port, File data) throws IOException {
        try (Reader r = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            projects = new Gson().fromJson(r, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/platform/ad_unit", this::answer);
        server.start();
    }

    /** Serves the projects of the JSON file data ({"project id": {"admob": [...], "max": [...]}}). */
    public static AdConfigServer start(int port, File data) throws IOException {
        return new AdConfigServer(port, data);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        String token = ex.getRequestHeaders().getFirst("get_unit_token");
        String project = query(ex.getRequestURI().getRawQuery()).get("project_id");
        if (token == null || token.isEmpty()) {
            body.addProperty("code", 401);
        } else if (project == null || !projects.has(project)) {
            body.addProperty("code", 404);
        } else {
            body.addProperty("code", 200);
            body.add("data", projects.get(project));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
