/*
 * Stand-in for the maker's web-mirroring relay, the socket.io server that R.string.mirror_socket_url
 * names (http://localhost:3000 here), for trying web mode where that server cannot be had. A TV's
 * browser opens the mirroring web page, shows a code and registers it ("register" with the code);
 * the phone sends "redirect" {code, message: "http://<phone>:<server_port>"} once its user typed
 * that code. The relay keeps the codes that browsers registered and hands the URL on to the browser
 * that registered the code ("redirect" with the URL), which then opens the phone's stream; a code
 * that no browser registered yet keeps its URL until one does. The socket.io protocol (Engine.IO 4,
 * polling and the websocket upgrade) is netty-socketio's. Every event received is logged to stdout,
 * one line each, and kept in received for a test to read.
 *
 * Start (after a build, netty-socketio on the class path): java -cp "target/classes:$(mvn -o -q
 * dependency:build-classpath -Dmdep.outputFile=/dev/stdout)" standin.mirror.MirrorRelay [port]
 * (3000 when none is given).
 */
package standin.mirror;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MirrorRelay {
    /** Every event received, in order: "register CODE ..." and "redirect CODE URL ...". */
    public static final List<String> received = new ArrayList<>();

    /** The browsers waiting, by the code each registered. */
    private static final Map<String, SocketIOClient> browsers = new HashMap<>();
    /** The URLs sent for codes that no browser had registered, by code. */
    private static final Map<String, String> pending = new HashMap<>();
    private static SocketIOServer server;

    private MirrorRelay() {
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
    }

    /** Serves the relay on 127.0.0.1:port (once a process; a second call leaves it running). */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("register", String.class, (browser, code, ack) -> register(browser, code));
        server.addEventListener("redirect", Map.class, (phone, data, ack) ->
                redirect(String.valueOf(data.get("code")), String.valueOf(data.get("message"))));
        server.addDisconnectListener(MirrorRelay::forget);
        server.start();
        log("running on 127.0.0.1:" + port);
    }

    private static synchronized void register(SocketIOClient browser, String code) {
        browsers.put(code, browser);
        String url = pending.remove(code);
        if (url != null) {
            browser.sendEvent("redirect", url);
        }
        log("register " + code + (url != null ? " -> handed " + url : " -> waiting"));
    }

    private static synchronized void redirect(String code, String url) {
        SocketIOClient browser = browsers.remove(code);
        if (browser != null) {
            browser.sendEvent("redirect", url);
        } else {
            pending.put(code, url);
        }
        log("redirect " + code + " " + url + (browser != null ? " -> handed to its browser" : " -> kept, no browser has this code"));
    }

    private static synchronized void forget(SocketIOClient client) {
        browsers.values().removeIf(client::equals);
    }

    static synchronized void log(String line) {
        received.add(line);
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(new Date()) + " mirror relay " + line);
        System.out.flush();
    }
}
