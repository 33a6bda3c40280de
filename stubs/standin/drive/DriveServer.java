/*
 * Stand-in for the Google Drive API (v3), which cannot be had here: a plain HTTP server on this
 * machine (JDK only) that serves one folder as the signed-in user's Drive. Its sub-folders are
 * Drive folders (mime type application/vnd.google-apps.folder), its files Drive files (mime type
 * from the name); the folder itself is "root", and an item's id is its path below it with "/" as
 * "~". The endpoints the app calls, with "Authorization: Bearer TOKEN" (else 401):
 *   GET /drive/v3/files?q=...&orderBy=folder,name&pageToken=N  files.list: the q terms
 *       "'ID' in parents", "trashed = false" and "(mimeType contains 'X' or ...)"; pages of
 *       pageSize (100) items, nextPageToken the next offset
 *   GET /drive/v3/files/ID?alt=media  files.get's media, honouring "Range: bytes=A-B" (206)
 * Each request is logged in received as "GET PATH -> CODE".
 * Run beside the app: java stubs/standin/drive/DriveServer.java FOLDER [PORT], and give the app
 * -Ddrive.rootUrl=http://127.0.0.1:PORT/
 */
package standin.drive;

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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class DriveServer {
    static final String FOLDER = "application/vnd.google-apps.folder";
    public final HttpServer server;
    public final Path folder;
    public final List<String> received = new ArrayList<>();

    /** Serves folder on 127.0.0.1 at port (0: a free one). */
    public DriveServer(Path served, int port) throws IOException {
        folder = served.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/drive/v3/files", exchange -> {
            int code;
            byte[] body = null;
            try {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                    code = 401;
                    body = error(401, "Request is missing required authentication credential.");
                } else {
                    String rest = exchange.getRequestURI().getRawPath().substring("/drive/v3/files".length());
                    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                    if (rest.isEmpty()) {
                        body = list(query);
                        code = 200;
                    } else {
                        Path file = path(URLDecoder.decode(rest.substring(1), StandardCharsets.UTF_8));
                        if (file == null || !Files.isRegularFile(file) || !"media".equals(query.get("alt"))) {
                            code = 404;
                            body = error(404, "File not found: " + rest.substring(1));
                        } else {
                            byte[] all = Files.readAllBytes(file);
                            code = 200;
                            body = all;
                            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
                            if (range.matches()) {
                                int from = Integer.parseInt(range.group(1));
                                int to = range.group(2).isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(range.group(2)));
                                body = Arrays.copyOfRange(all, from, Math.max(from, to + 1));
                                code = 206;
                                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
                            }
                            exchange.getResponseHeaders().set("Content-Type", mimeType(file));
                        }
                    }
                }
            } catch (RuntimeException e) {
                code = 400;
                body = error(400, String.valueOf(e.getMessage()));
            }
            send(exchange, code, body);
        });
        server.start();
    }

    /** The root URL the Drive client is pointed at: http://127.0.0.1:PORT/. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] list(Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(q);
        Path dir = parent.find() ? path(parent.group(1)) : folder;
        List<String> types = new ArrayList<>();
        Matcher contains = Pattern.compile("mimeType contains '([^']*)'").matcher(q);
        while (contains.find()) {
            types.add(contains.group(1));
        }
        List<Path> children = new ArrayList<>();
        if (dir != null && Files.isDirectory(dir)) {
            try (Stream<Path> all = Files.list(dir)) {
                for (Path child : all.collect(Collectors.toList())) {
                    String type = mimeType(child);
                    if (types.isEmpty() || types.stream().anyMatch(type::contains)) {
                        children.add(child);
                    }
                }
            }
        }
        Comparator<Path> byName = Comparator.comparing(p -> p.getFileName().toString());
        if (query.getOrDefault("orderBy", "").startsWith("folder")) {
            byName = Comparator.<Path, Boolean>comparing(p -> !Files.isDirectory(p)).thenComparing(byName);
        }
        children.sort(byName);
        int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int to = Math.min(children.size(), from + Integer.parseInt(query.getOrDefault("pageSize", "100")));
        StringBuilder json = new StringBuilder("{\"kind\":\"drive#fileList\",");
        if (to < children.size()) {
            json.append("\"nextPageToken\":\"").append(to).append("\",");
        }
        json.append("\"files\":[");
        for (int i = from; i < to; i++) {
            Path child = children.get(i);
            String name = child.getFileName().toString();
            json.append(i > from ? "," : "").append("{\"id\":").append(quote(id(child))).append(",\"name\":").append(quote(name))
                    .append(",\"mimeType\":").append(quote(mimeType(child)));
            if (!Files.isDirectory(child) && name.contains(".")) {
                json.append(",\"fileExtension\":").append(quote(name.substring(name.lastIndexOf('.') + 1)));
            }
            json.append("}");
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private String id(Path path) {
        return folder.relativize(path).toString().replace('/', '~');
    }

    /** The file or folder of an id ("root" the served folder), null outside it. */
    private Path path(String id) {
        Path path = id.equals("root") ? folder : folder.resolve(id.replace('~', '/')).normalize();
        return path.startsWith(folder) ? path : null;
    }

    private static String mimeType(Path path) {
        if (Files.isDirectory(path)) {
            return FOLDER;
        }
        String type = URLConnection.guessContentTypeFromName(path.getFileName().toString());
        return type != null ? type : "application/octet-stream";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static byte[] error(int code, String message) {
        return ("{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + "}}").getBytes(StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        synchronized (received) {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
        }
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        DriveServer server = new DriveServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8001);
        System.out.println("serving " + args[0] + " as Drive at " + server.rootUrl());
    }
}
