/*
 * Stand-in for the web servers that host IPTV playlists, for trying the IPTV screens here (the
 * sample playlists' hosts are not reachable): a plain HTTP server on this machine (JDK only) that
 * serves the files of one folder, GET /NAME for the file NAME (404 for others), M3U files as
 * audio/x-mpegurl. Each request is logged in received as "GET /NAME -> CODE".
 * Run beside the app: java stubs/standin/iptv/M3UServer.java FOLDER [PORT]
 */
package standin.iptv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class M3UServer {
    public final HttpServer server;
    public final List<String> received = new ArrayList<>();

    /** Serves folder on 127.0.0.1 at port (0: a free one). */
    public M3UServer(Path served, int port) throws IOException {
        Path folder = served.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = folder.resolve(name).normalize();
            byte[] body = null;
            if (exchange.getRequestMethod().equals("GET") && !name.isEmpty() && file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".m3u") || name.endsWith(".m3u8") ? "audio/x-mpegurl" : "application/octet-stream");
            }
            int code = body != null ? 200 : 404;
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " /" + name + " -> " + code);
            }
            exchange.sendResponseHeaders(code, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address a user types for the file name: http://127.0.0.1:PORT/NAME. */
    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        M3UServer server = new M3UServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8000);
        System.out.println("serving " + args[0] + " at " + server.url(""));
    }
}
