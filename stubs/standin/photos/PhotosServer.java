/*
 * Stand-in for Google's OAuth 2.0 token endpoint and the Google Photos Library API, which cannot
 * be had here: a plain HTTP server on this machine (JDK only) serving the files of one folder as
 * the user's photos (sorted by name). The endpoints the app calls:
 *   POST /token  grant_type=authorization_code with a client_id and a code: a new access token
 *       ({"access_token","expires_in":3600}); else 400
 *   GET /v1/mediaItems?pageToken=N  with "Authorization: Bearer TOKEN" of a token it issued (else
 *       401): pages of pageSize (25) items {id, filename, baseUrl, mimeType}, nextPageToken the
 *       next offset
 *   GET /media/NAME  a photo's bytes (its baseUrl)
 * Each request is logged in received as "METHOD PATH -> CODE".
 * Run beside the app: java stubs/standin/photos/PhotosServer.java FOLDER [PORT], and give the app
 * -Dphotos.rootUrl=http://127.0.0.1:PORT/ -Dgoogle.oauthUrl=http://127.0.0.1:PORT/
 */
package standin.photos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PhotosServer {
    public final HttpServer server;
    public final Path folder;
    public final List<String> received = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();

    /** Serves folder on 127.0.0.1 at port (0: a free one). */
    public PhotosServer(Path served, int port) throws IOException {
        folder = served.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int code = 404;
            byte[] body = new byte[0];
            String type = "application/json; charset=UTF-8";
            if (exchange.getRequestMethod().equals("POST") && path.equals("/token")) {
                Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                code = 400;
                body = "{\"error\":\"invalid_grant\"}".getBytes(StandardCharsets.UTF_8);
                if ("authorization_code".equals(form.get("grant_type")) && !form.getOrDefault("code", "").isEmpty()
                        && !form.getOrDefault("client_id", "").isEmpty()) {
                    String token = "standin-photos-" + UUID.randomUUID();
                    synchronized (tokens) {
                        tokens.add(token);
                    }
                    code = 200;
                    body = ("{\"access_token\":\"" + token + "\",\"expires_in\":3600,\"token_type\":\"Bearer\"}").getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.equals("/v1/mediaItems")) {
                String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                boolean known;
                synchronized (tokens) {
                    known = auth.startsWith("Bearer ") && tokens.contains(auth.substring(7));
                }
                code = known ? 200 : 401;
                body = (known ? page(query(exchange.getRequestURI().getRawQuery())) : "{\"error\":{\"code\":401}}").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/")) {
                Path file = folder.resolve(path.substring(7)).normalize();
                if (file.startsWith(folder) && Files.isRegularFile(file)) {
                    code = 200;
                    body = Files.readAllBytes(file);
                    type = mimeType(file);
                }
            }
            send(exchange, code, type, body);
        });
        server.start();
    }

    /** The root URL both clients are pointed at: http://127.0.0.1:PORT/. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String page(Map<String, String> query) throws IOException {
        List<Path> photos;
        try (Stream<Path> all = Files.list(folder)) {
            photos = all.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int to = Math.min(photos.size(), from + Integer.parseInt(query.getOrDefault("pageSize", "25")));
        StringBuilder json = new StringBuilder("{\"mediaItems\":[");
        for (int i = from; i < to; i++) {
            String name = photos.get(i).getFileName().toString();
            json.append(i > from ? "," : "").append("{\"id\":\"").append(name).append("\",\"filename\":\"").append(name)
                    .append("\",\"baseUrl\":\"").append(rootUrl()).append("media/").append(name)
                    .append("\",\"mimeType\":\"").append(mimeType(photos.get(i))).append("\"}");
        }
        json.append("]");
        if (to < photos.size()) {
            json.append(",\"nextPageToken\":\"").append(to).append("\"");
        }
        return json.append("}").toString();
    }

    private static String mimeType(Path path) {
        String type = URLConnection.guessContentTypeFromName(path.getFileName().toString());
        return type != null ? type : "application/octet-stream";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        synchronized (received) {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PhotosServer server = new PhotosServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8002);
        System.out.println("serving " + args[0] + " as Google Photos at " + server.rootUrl());
    }
}
