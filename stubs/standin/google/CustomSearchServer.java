/*
 * Stand-in for Google's Custom Search JSON API (https://www.googleapis.com/customsearch/v1) in its
 * image search, for trying the app here where Google's servers cannot be reached. It answers
 * GET /customsearch/v1?key&cx&q&num&start&searchType=image from the image files of a folder that
 * the run gives it: an image matches when its file name (less the extension, with - and _ read as
 * spaces) holds every word of q, in any case; the matches are in file-name order. Like the API it
 * wants a key (else 403) and a cx (else 400), takes num from 1 to 10 and a 1-based start whose
 * last result is at most the 100th (else 400), and leaves items out when no result is left. Each
 * result's link and thumbnailLink are the file itself, served at /images/NAME. Requests are logged
 * to stdout and kept in received.
 *
 * Run beside the app with `java stubs/standin/google/CustomSearchServer.java FOLDER` and point the
 * app at the root URL it prints: -Dgoogleapis.root=http://127.0.0.1:PORT/ (and a key:
 * -Dkeys.nativeGoogleKeyApi=..., -Dkeys.googleCustomSearchCX=...).
 */
package standin.google;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class CustomSearchServer {
    /** Every request, in order: "GET /path?query -> status". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private CustomSearchServer() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Path.of(args[0])));
    }

    /** Serves the images of folder on a free port of 127.0.0.1; answers the root URL. */
    public static String start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/customsearch/v1", exchange -> search(exchange, folder, root));
        server.createContext("/images/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
            }
        });
        server.start();
        return root;
    }

    private static void search(HttpExchange exchange, Path folder, String root) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int num = Integer.parseInt(query.getOrDefault("num", "10"));
        int start = Integer.parseInt(query.getOrDefault("start", "1"));
        if (query.getOrDefault("key", "").isEmpty()) {
            error(exchange, 403, "Method doesn't allow unregistered callers. Please use API Key.");
        } else if (query.getOrDefault("cx", "").isEmpty()) {
            error(exchange, 400, "Missing cx");
        } else if (num < 1 || num > 10 || start < 1 || start + num - 1 > 100) {
            error(exchange, 400, "Request contains an invalid argument.");
        } else {
            String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+");
            List<Path> matches;
            try (Stream<Path> files = Files.list(folder)) {
                matches = files.filter(file -> {
                    String name = title(file).toLowerCase(Locale.ROOT);
                    return Stream.of(words).allMatch(name::contains);
                }).sorted().collect(Collectors.toList());
            }
            StringBuilder json = new StringBuilder("{\"kind\":\"customsearch#search\"");
            if (start <= matches.size()) {
                json.append(",\"items\":[");
                for (int i = start - 1; i < Math.min(matches.size(), start - 1 + num); i++) {
                    String link = root + "images/" + matches.get(i).getFileName();
                    json.append(i >= start ? "," : "").append("{\"title\":\"").append(title(matches.get(i)))
                            .append("\",\"link\":\"").append(link).append("\",\"image\":{\"thumbnailLink\":\"")
                            .append(link).append("\"}}");
                }
                json.append("]");
            }
            send(exchange, 200, "application/json", json.append("}").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String title(Path file) {
        return file.getFileName().toString().replaceFirst("\\.[^.]*$", "").replace('-', ' ').replace('_', ' ');
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "application/json", ("{\"error\":{\"code\":" + status + ",\"message\":\"" + message + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The query string's parameters, decoded. */
    static Map<String, String> query(String raw) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    /** Answers and logs the request. */
    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status;
        received.add(line);
        System.out.println("google " + line);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
