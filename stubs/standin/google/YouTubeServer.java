/*
 * Stand-in for the YouTube Data API v3's search.list and for YouTube's watch pages, for trying
 * the app here where YouTube cannot be reached. The run gives it a folder: videos.tsv holds one
 * video a line (id, title, channel title, tab-separated), ID.mp4 its media and ID.jpg its
 * thumbnail. GET /youtube/v3/search (part, key, type=video, q, pageToken, maxResults, fields)
 * answers the videos whose title holds every word of q, in any case, in the file's order, as
 * search results (id/kind, id/videoId, snippet/title, snippet/channelTitle and
 * snippet/thumbnails/medium/url, at /vi/ID/mqdefault.jpg); maxResults (0-50, default 5) a page,
 * and the next page's token while more are left, sent only when fields is absent or names
 * nextPageToken. A key is needed (else 403). GET /watch?v=ID is the video's page, whose player
 * response lists one progressive MP4 format with its URL (/videoplayback/ID.mp4); 404 for an
 * unknown video. Requests are logged to stdout and kept in CustomSearchServer.received.
 *
 * Run beside the app, once built (it shares CustomSearchServer's helpers), with
 * `java -cp target/classes standin.google.YouTubeServer FOLDER` and point the app at the root URL
 * it prints: -Dyoutube.root=ROOT -Dyoutube.web.root=ROOT (and a key: -Dkeys.nativeGoogleKeyApi=...).
 */
package standin.google;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class YouTubeServer {
    private YouTubeServer() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Path.of(args[0])));
    }

    /** Serves the videos of folder on a free port of 127.0.0.1; answers the root URL. */
    public static String start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/youtube/v3/search", exchange -> search(exchange, folder, root));
        server.createContext("/watch", exchange -> {
            String id = CustomSearchServer.query(exchange.getRequestURI().getRawQuery()).getOrDefault("v", "");
            if (videos(folder).stream().noneMatch(video -> video[0].equals(id))) {
                CustomSearchServer.send(exchange, 404, "text/html", new byte[0]);
                return;
            }
            String page = "<html><body><script>var ytInitialPlayerResponse = {\"videoDetails\":{\"videoId\":\"" + id
                    + "\"},\"streamingData\":{\"formats\":[{\"itag\":18,\"mimeType\":\"video/mp4\",\"url\":\""
                    + root + "videoplayback/" + id + ".mp4\"}]}};</script></body></html>";
            CustomSearchServer.send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/videoplayback/", exchange -> file(exchange, folder.resolve(
                exchange.getRequestURI().getPath().substring("/videoplayback/".length())), "video/mp4"));
        server.createContext("/vi/", exchange -> file(exchange, folder.resolve(
                exchange.getRequestURI().getPath().split("/")[2] + ".jpg"), "image/jpeg"));
        server.start();
        return root;
    }

    private static void search(HttpExchange exchange, Path folder, String root) throws IOException {
        Map<String, String> query = CustomSearchServer.query(exchange.getRequestURI().getRawQuery());
        int size = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        int from = Integer.parseInt(query.getOrDefault("pageToken", "page0").substring(4));
        if (query.getOrDefault("key", "").isEmpty()) {
            CustomSearchServer.send(exchange, 403, "application/json",
                    "{\"error\":{\"code\":403,\"message\":\"The request is missing a valid API key.\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+");
        List<String[]> matches = videos(folder).stream()
                .filter(video -> Stream.of(words).allMatch(video[1].toLowerCase(Locale.ROOT)::contains)).collect(Collectors.toList());
        StringBuilder json = new StringBuilder("{");
        String fields = query.get("fields");
        if (from + size < matches.size() && (fields == null || fields.contains("nextPageToken"))) {
            json.append("\"nextPageToken\":\"page").append(from + size).append("\",");
        }
        json.append("\"items\":[");
        for (int i = from; i < Math.min(matches.size(), from + size); i++) {
            String[] video = matches.get(i);
            json.append(i > from ? "," : "").append("{\"id\":{\"kind\":\"youtube#video\",\"videoId\":\"").append(video[0])
                    .append("\"},\"snippet\":{\"title\":\"").append(video[1]).append("\",\"channelTitle\":\"").append(video[2])
                    .append("\",\"thumbnails\":{\"medium\":{\"url\":\"").append(root).append("vi/").append(video[0])
                    .append("/mqdefault.jpg\"}}}}");
        }
        CustomSearchServer.send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** videos.tsv's lines: id, title, channel title. */
    private static List<String[]> videos(Path folder) throws IOException {
        return Files.readAllLines(folder.resolve("videos.tsv")).stream().filter(line -> !line.isBlank())
                .map(line -> line.split("\t")).collect(Collectors.toList());
    }

    private static void file(HttpExchange exchange, Path file, String type) throws IOException {
        if (Files.isRegularFile(file)) {
            CustomSearchServer.send(exchange, 200, type, Files.readAllBytes(file));
        } else {
            CustomSearchServer.send(exchange, 404, type, new byte[0]);
        }
    }
}
