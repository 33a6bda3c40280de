/*
 * Stand-in for the TVs on a home network: TVs of each family the app supports, for trying the app
 * here where no real TV is. Each TV runs on its own loopback address (127.0.0.2, .3, ...) so that
 * every family keeps its real ports, and answers discovery the way that family is found:
 * - SSDP (Roku, LG webOS, a plain DLNA renderer, Fire TV's DIAL, Samsung, Sony): an M-SEARCH sent
 *   by unicast to 127.0.0.x:1900 whose ST is one of the TV's (or ssdp:all) gets the HTTP/1.1 200 OK
 *   answer with ST, USN and LOCATION, and the UPnP device description (deviceType, friendlyName,
 *   manufacturer, modelName, UDN) is served over HTTP at that LOCATION on the family's port.
 * - DNS-SD (the Garralia TV, Android TV in both remote versions, Cast, Fire TV's WhisperPlay):
 *   DNS queries sent by unicast over UDP to 127.0.0.x:5353 get the PTR of the service type to the
 *   instance, its SRV with the family's port, its TXT and the A record 127.0.0.x.
 * Beyond discovery and the description, the Roku speaks ECP on 8060 (see Roku below), the
 * Samsung TV its remote websocket over TLS on 8002 (see Samsung below: pairing by token, keys,
 * text, pointer moves, the installed apps, their icons and launching them) and the LG TV the
 * webOS second-screen protocol (SSAP) over plain websockets on 3000 (see Lg below: pairing by
 * PIN, volume, mute, channels, 3D, media, inputs, apps, text, and keys and the mouse on a pointer
 * socket); both websockets share WebSocketConnection. The Fire TV speaks its remote API (see
 * FireTv below): the turnstile POST /apps/FireTVRemote and the apps' icons on 8009, and over
 * HTTPS on 8080 pairing by a 4-digit PIN for a client token, keys, media keys, text, the apps and
 * opening one. Samsung's and the Fire TV's self-signed certificates are made at start by the
 * JDK's keytool (tls). The Sony TV serves its control API on port 80 (see Sony below: registration
 * by PIN for a session cookie, IRCC keys, the apps, launching one, text) and the Garralia TV its
 * API over HTTPS on 7345 (see Garralia below: pairing by PIN for a token, keys, launching apps). The
 * Android TVs pair by Polo over TLS on 6467 and take keys and app links on their TLS remote channel
 * on 6466, for paired clients only (see AndroidTv below). The DLNA renderer answers UPnP
 * AVTransport and RenderingControl SOAP actions on 49152 and fetches the media it is given (see
 * Dlna below); the Sony TV's renderer on 52323 is the same one. Each other family's
 * remote protocol is added by its own issue. Every request received is logged to stdout, one line each, and kept in
 * received for a test to read.
 *
 * Start: java stubs/standin/tv/StandInTvs.java [family ...]   (all families when none is named;
 * Sony's port 80 needs root, which this machine gives; without it that port is skipped).
 */
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class StandInTvs {
    static final int SSDP_PORT = 1900;
    static final int MDNS_PORT = 5353;

    /** One DNS-SD service a TV announces: its type (like "_googlecast._tcp"), port and TXT. */
    static final class MdnsService {
        final String type;
        final int port;
        final List<String> txt;

        MdnsService(String type, int port, String... txt) {
            this.type = type;
            this.port = port;
            this.txt = Arrays.asList(txt);
        }
    }

    /** One stand-in TV: its family, address, what it tells of itself and how it is found. */
    static final class Tv {
        final String family;
        final String address;
        final String friendlyName;
        final String manufacturer;
        final String modelName;
        final String uuid;
        String deviceType;
        int descPort;
        String descPath;
        final List<String> searchTargets = new ArrayList<>();
        final List<String> upnpServices = new ArrayList<>();
        final List<Integer> extraHttpPorts = new ArrayList<>();
        final Map<String, String> descHeaders = new LinkedHashMap<>();
        String descExtra = "";
        final List<MdnsService> mdnsServices = new ArrayList<>();

        Tv(String family, String address, String friendlyName, String manufacturer, String modelName,
                String uuid) {
            this.family = family;
            this.address = address;
            this.friendlyName = friendlyName;
            this.manufacturer = manufacturer;
            this.modelName = modelName;
            this.uuid = uuid;
        }

        /** Found by SSDP: answers these search targets, describes itself at http://address:port/path. */
        Tv ssdp(String deviceType, int port, String path, String... targets) {
            this.deviceType = deviceType;
            this.descPort = port;
            this.descPath = path;
            searchTargets.addAll(Arrays.asList(targets));
            return this;
        }

        Tv service(String serviceType) {
            upnpServices.add(serviceType);
            return this;
        }

        Tv mdns(MdnsService service) {
            mdnsServices.add(service);
            return this;
        }

        String location() {
            return "http://" + address + ":" + descPort + descPath;
        }

        String udn() {
            return "uuid:" + uuid;
        }

        /** The DNS-SD host name its SRV records point at. */
        String hostName() {
            return "standin-" + family + ".local";
        }
    }

    /** The TVs, one per family, in the order of their addresses. */
    static List<Tv> allTvs() {
        List<Tv> tvs = new ArrayList<>();
        // Roku: ECP on 8060, found by the search target roku:ecp; the description is at "/".
        tvs.add(new Tv("roku", "127.0.0.2", "Stand-in Roku", "Roku", "Roku Stand-in",
                "29600009-5406-1005-8080-000000000002")
                .ssdp("urn:roku-com:device:player:1-0", 8060, "/", "roku:ecp")
                .service("urn:roku-com:service:ecp:1"));
        // LG webOS: the second-screen service, its SSAP websocket on 3000 (Lg below).
        tvs.add(new Tv("lg", "127.0.0.3", "[LG] webOS TV Stand-in", "LG Electronics", "webOS TV Stand-in",
                "f2954cc1-dfc4-3aaa-9ece-000000000003")
                .ssdp("urn:schemas-upnp-org:device:Basic:1", 1532, "/",
                        "urn:lge-com:service:webos-second-screen:1")
                .service("urn:lge-com:service:webos-second-screen:1"));
        // A plain DLNA media renderer of no other family.
        tvs.add(new Tv("dlna", "127.0.0.4", "Stand-in DLNA Renderer", "Stand-in", "DLNA Renderer Stand-in",
                "5f9ec1b3-ed59-79bc-4530-000000000004")
                .ssdp("urn:schemas-upnp-org:device:MediaRenderer:1", 49152, "/description.xml",
                        "urn:schemas-upnp-org:device:MediaRenderer:1")
                .service("urn:schemas-upnp-org:service:AVTransport:1")
                .service("urn:schemas-upnp-org:service:RenderingControl:1")
                .service("urn:schemas-upnp-org:service:ConnectionManager:1"));
        // Fire TV: DIAL on 8009 (its apps at /apps/, where the app launches its remote, FireTv
        // below), also announced by DNS-SD as Amazon's WhisperPlay service; its remote API on 8080.
        Tv fireTv = new Tv("firetv", "127.0.0.5", "Stand-in Fire TV", "Amazon", "Fire TV Stand-in",
                "b8f1d0e2-6a47-4c1e-9d3b-000000000005")
                .ssdp("urn:dial-multiscreen-org:device:dial:1", 8009, "/dd.xml",
                        "urn:dial-multiscreen-org:service:dial:1")
                .service("urn:dial-multiscreen-org:service:dial:1")
                .mdns(new MdnsService("_amzn-wplay._tcp", 8009, "s=Fire TV Stand-in"));
        fireTv.descHeaders.put("Application-URL", "http://127.0.0.5:8009/apps/");
        tvs.add(fireTv);
        // Cast receiver: DNS-SD _googlecast._tcp on 8009.
        tvs.add(new Tv("cast", "127.0.0.6", "Stand-in Chromecast", "Google", "Chromecast Stand-in",
                "0d6a2e7c-9b1f-4c52-8e0a-000000000006")
                .mdns(new MdnsService("_googlecast._tcp", 8009, "id=0d6a2e7c9b1f4c528e0a000000000006",
                        "md=Chromecast Stand-in", "fn=Stand-in Chromecast", "ve=05")));
        // Samsung: its media renderer on 9197, and the remote websocket over TLS on 8002 (Samsung below).
        tvs.add(new Tv("samsung", "127.0.0.7", "[TV] Samsung Stand-in", "Samsung Electronics",
                "Samsung TV Stand-in", "0ee6b280-00fa-1000-b0a8-000000000007")
                .ssdp("urn:schemas-upnp-org:device:MediaRenderer:1", 9197, "/dmr",
                        "urn:schemas-upnp-org:device:MediaRenderer:1")
                .service("urn:schemas-upnp-org:service:AVTransport:1")
                .service("urn:schemas-upnp-org:service:RenderingControl:1")
                .service("urn:schemas-upnp-org:service:ConnectionManager:1"));
        // Sony: its media renderer described on 52323; the app's control API is http://IP/sony on
        // port 80 (see Sony below).
        Tv sony = new Tv("sony", "127.0.0.8", "Stand-in Sony TV", "Sony Corporation", "Sony TV Stand-in",
                "00000000-0000-1010-8000-000000000008")
                .ssdp("urn:schemas-upnp-org:device:MediaRenderer:1", 52323, "/dmr.xml",
                        "urn:schemas-upnp-org:device:MediaRenderer:1",
                        "urn:schemas-sony-com:service:ScalarWebAPI:1")
                .service("urn:schemas-upnp-org:service:AVTransport:1")
                .service("urn:schemas-upnp-org:service:RenderingControl:1")
                .service("urn:schemas-upnp-org:service:ConnectionManager:1")
                .service("urn:schemas-sony-com:service:ScalarWebAPI:1");
        sony.descExtra = "    <av:X_ScalarWebAPI_DeviceInfo xmlns:av=\"urn:schemas-sony-com:av\">\n"
                + "      <av:X_ScalarWebAPI_Version>1.0</av:X_ScalarWebAPI_Version>\n"
                + "      <av:X_ScalarWebAPI_BaseURL>http://127.0.0.8/sony</av:X_ScalarWebAPI_BaseURL>\n"
                + "    </av:X_ScalarWebAPI_DeviceInfo>\n";
        sony.extraHttpPorts.add(80);
        tvs.add(sony);
        // Garralia (SmartCast-style): DNS-SD on 7345, the port the app pairs with over HTTPS.
        tvs.add(new Tv("garralia", "127.0.0.9", "Stand-in Garralia TV", "Garralia", "Garralia TV Stand-in",
                "6c3a4f10-2b8e-4d7a-a1c5-000000000009")
                .mdns(new MdnsService("_viziocast._tcp", 7345, "mdl=Garralia TV Stand-in")));
        // Android TV, remote protocol v1 and v2 (both on 6466), one TV each.
        tvs.add(new Tv("androidtv", "127.0.0.10", "Stand-in Android TV", "Google", "Android TV Stand-in",
                "9a7e1c44-3f0b-4e2d-b6a8-000000000010")
                .mdns(new MdnsService("_androidtvremote._tcp", 6466, "bt=02:00:00:00:00:10")));
        tvs.add(new Tv("androidtv2", "127.0.0.11", "Stand-in Google TV", "Google", "Google TV Stand-in",
                "4d2b8e61-7c3a-4f9e-8b05-000000000011")
                .mdns(new MdnsService("_androidtvremote2._tcp", 6466, "bt=02:00:00:00:00:11")));
        return tvs;
    }

    public static void main(String[] args) {
        List<Tv> all = allTvs();
        List<Tv> chosen = new ArrayList<>();
        for (String arg : args) {
            Tv found = null;
            for (Tv tv : all) {
                if (tv.family.equalsIgnoreCase(arg)) {
                    found = tv;
                }
            }
            if (found == null) {
                StringBuilder families = new StringBuilder();
                for (Tv tv : all) {
                    families.append(' ').append(tv.family);
                }
                System.err.println("Unknown family \"" + arg + "\"; the families are:" + families);
                System.exit(2);
            }
            if (!chosen.contains(found)) {
                chosen.add(found);
            }
        }
        if (chosen.isEmpty()) {
            chosen = all;
        }
        for (Tv tv : chosen) {
            start(tv);
        }
        log("stand-in TVs running; Ctrl-C stops them");
    }

    static void start(Tv tv) {
        StringBuilder what = new StringBuilder(tv.family + " \"" + tv.friendlyName + "\" at " + tv.address + ":");
        if (tv.deviceType != null) {
            if (listenUdp(tv, SSDP_PORT, "ssdp")) {
                what.append(" SSDP ").append(SSDP_PORT);
            }
            if (listenHttp(tv, tv.descPort)) {
                what.append(", description ").append(tv.location());
            }
            for (int port : tv.extraHttpPorts) {
                if (listenHttp(tv, port)) {
                    what.append(", HTTP ").append(port);
                }
            }
        }
        if (tv.family.equals("samsung") && Samsung.listen(tv)) {
            what.append(", remote wss://").append(tv.address).append(':').append(Samsung.PORT).append(Samsung.PATH);
        }
        if (tv.family.equals("firetv") && FireTv.listen(tv)) {
            what.append(", remote API https://").append(tv.address).append(':').append(FireTv.API_PORT).append("/v1/");
        }
        if (tv.family.equals("garralia") && Garralia.listen(tv)) {
            what.append(" API https://").append(tv.address).append(':').append(Garralia.PORT).append('/');
        }
        if (tv.family.startsWith("androidtv") && AndroidTv.listen(tv)) {
            what.append(" pairing tls://").append(tv.address).append(':').append(AndroidTv.PAIRING_PORT)
                    .append(", remote tls://").append(tv.address).append(':').append(AndroidTv.REMOTE_PORT);
        }
        if (tv.family.equals("lg") && Lg.listen(tv)) {
            what.append(", SSAP ws://").append(tv.address).append(':').append(Lg.PORT).append('/');
        }
        if (!tv.mdnsServices.isEmpty() && listenUdp(tv, MDNS_PORT, "dns-sd")) {
            what.append(tv.deviceType != null ? ", DNS-SD " : " DNS-SD ").append(MDNS_PORT).append(" (");
            for (int i = 0; i < tv.mdnsServices.size(); i++) {
                MdnsService service = tv.mdnsServices.get(i);
                what.append(i == 0 ? "" : ", ").append(service.type).append(" port ").append(service.port);
            }
            what.append(')');
        }
        log(what.toString());
    }

    /** Every line logged, in order: what the TVs received. */
    public static final List<String> received = new ArrayList<>();

    static synchronized void log(String line) {
        received.add(line);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT);
        System.out.println(time.format(new Date()) + " " + line);
        System.out.flush();
    }

    static String from(SocketAddress address) {
        InetSocketAddress inet = (InetSocketAddress) address;
        return inet.getAddress().getHostAddress() + ":" + inet.getPort();
    }

    // UDP: SSDP and DNS-SD

    static boolean listenUdp(Tv tv, int port, String kind) {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(tv.address), port));
        } catch (IOException e) {
            log(tv.family + ": cannot listen on " + tv.address + ":" + port + " (" + e.getMessage() + ")");
            return false;
        }
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[9000];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                    List<byte[]> answers = kind.equals("ssdp")
                            ? answerSsdp(tv, data, packet.getSocketAddress())
                            : answerDns(tv, data, packet.getSocketAddress());
                    for (byte[] answer : answers) {
                        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                } catch (Exception e) {
                    log(tv.family + " " + kind + ": " + e);
                }
            }
        }, tv.family + "-" + kind);
        thread.start();
        return true;
    }

    static List<byte[]> answerSsdp(Tv tv, byte[] data, SocketAddress sender) {
        String message = new String(data, StandardCharsets.UTF_8);
        String[] lines = message.split("\r?\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT),
                        lines[i].substring(colon + 1).trim());
            }
        }
        String st = headers.get("ST");
        List<String> matched = new ArrayList<>();
        if (lines[0].trim().startsWith("M-SEARCH") && st != null) {
            List<String> targets = new ArrayList<>();
            targets.add("upnp:rootdevice");
            targets.add(tv.udn());
            targets.add(tv.deviceType);
            for (String target : tv.searchTargets) {
                if (!targets.contains(target)) {
                    targets.add(target);
                }
            }
            for (String target : targets) {
                if (st.equals("ssdp:all") || st.equalsIgnoreCase(target)) {
                    matched.add(target);
                }
            }
        }
        log(tv.family + " ssdp " + tv.address + ":" + SSDP_PORT + " <- " + from(sender) + ": " + lines[0].trim()
                + (st != null ? " ST " + st : "") + " -> " + matched.size() + " answer(s)");
        List<byte[]> answers = new ArrayList<>();
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        for (String target : matched) {
            String usn = target.equals(tv.udn()) ? tv.udn() : tv.udn() + "::" + target;
            String answer = "HTTP/1.1 200 OK\r\n"
                    + "CACHE-CONTROL: max-age=1800\r\n"
                    + "DATE: " + date.format(new Date()) + "\r\n"
                    + "EXT:\r\n"
                    + "LOCATION: " + tv.location() + "\r\n"
                    + "SERVER: Linux/5.0 UPnP/1.0 StandInTvs/1.0\r\n"
                    + "ST: " + target + "\r\n"
                    + "USN: " + usn + "\r\n"
                    + "\r\n";
            answers.add(answer.getBytes(StandardCharsets.UTF_8));
        }
        return answers;
    }

    // DNS-SD over unicast DNS (RFC 6762 section 6.7, RFC 6763)

    static final int TYPE_A = 1;
    static final int TYPE_PTR = 12;
    static final int TYPE_TXT = 16;
    static final int TYPE_SRV = 33;
    static final int TYPE_ANY = 255;
    static final String SERVICES = "_services._dns-sd._udp.local";

    static List<byte[]> answerDns(Tv tv, byte[] data, SocketAddress sender) throws IOException {
        int id = u16(data, 0);
        int flags = u16(data, 2);
        int questions = u16(data, 4);
        int[] offset = {12};
        List<String> names = new ArrayList<>();
        List<Integer> types = new ArrayList<>();
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        ByteArrayOutputStream additional = new ByteArrayOutputStream();
        int answerCount = 0;
        int additionalCount = 0;
        StringBuilder asked = new StringBuilder();
        boolean isQuery = (flags & 0x8000) == 0;
        for (int q = 0; q < questions && isQuery; q++) {
            String name = readName(data, offset);
            int type = u16(data, offset[0]);
            offset[0] += 4;
            names.add(name);
            types.add(type);
            asked.append(asked.length() == 0 ? "" : ", ").append(typeName(type)).append(' ').append(name);
            String key = stripDot(name);
            for (MdnsService service : tv.mdnsServices) {
                String typeName = service.type + ".local";
                String instance = tv.friendlyName + "." + typeName;
                boolean instanceAnswered = false;
                if (key.equalsIgnoreCase(SERVICES) && (type == TYPE_PTR || type == TYPE_ANY)) {
                    writePtr(answers, SERVICES, typeName);
                    answerCount++;
                }
                if (key.equalsIgnoreCase(typeName) && (type == TYPE_PTR || type == TYPE_ANY)) {
                    writePtr(answers, typeName, instance);
                    answerCount++;
                    instanceAnswered = true;
                }
                boolean isInstance = key.equalsIgnoreCase(instance);
                if (isInstance && (type == TYPE_SRV || type == TYPE_ANY)) {
                    writeSrv(answers, instance, service.port, tv.hostName());
                    answerCount++;
                } else if (instanceAnswered) {
                    writeSrv(additional, instance, service.port, tv.hostName());
                    additionalCount++;
                }
                if (isInstance && (type == TYPE_TXT || type == TYPE_ANY)) {
                    writeTxt(answers, instance, service.txt);
                    answerCount++;
                } else if (instanceAnswered) {
                    writeTxt(additional, instance, service.txt);
                    additionalCount++;
                }
                if (instanceAnswered || isInstance) {
                    writeA(additional, tv.hostName(), tv.address);
                    additionalCount++;
                }
            }
            if (key.equalsIgnoreCase(tv.hostName()) && (type == TYPE_A || type == TYPE_ANY)) {
                writeA(answers, tv.hostName(), tv.address);
                answerCount++;
            }
        }
        log(tv.family + " dns-sd " + tv.address + ":" + MDNS_PORT + " <- " + from(sender) + ": "
                + (isQuery ? "query " + asked : "a response, not a query") + " -> " + answerCount + " answer(s)");
        List<byte[]> result = new ArrayList<>();
        if (answerCount == 0) {
            return result;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeU16(out, id);
        writeU16(out, 0x8400);
        writeU16(out, names.size());
        writeU16(out, answerCount);
        writeU16(out, 0);
        writeU16(out, additionalCount);
        for (int i = 0; i < names.size(); i++) {
            writeName(out, stripDot(names.get(i)));
            writeU16(out, types.get(i));
            writeU16(out, 1);
        }
        answers.writeTo(out);
        additional.writeTo(out);
        result.add(out.toByteArray());
        return result;
    }

    static String typeName(int type) {
        switch (type) {
            case TYPE_A:
                return "A";
            case TYPE_PTR:
                return "PTR";
            case TYPE_TXT:
                return "TXT";
            case TYPE_SRV:
                return "SRV";
            case TYPE_ANY:
                return "ANY";
            default:
                return "type" + type;
        }
    }

    static String stripDot(String name) {
        return name.endsWith(".") ? name.substring(0, name.length() - 1) : name;
    }

    static int u16(byte[] data, int at) {
        return ((data[at] & 0xff) << 8) | (data[at + 1] & 0xff);
    }

    /** Reads a name at offset[0], following compression pointers, and moves offset[0] past it. */
    static String readName(byte[] data, int[] offset) {
        StringBuilder name = new StringBuilder();
        int at = offset[0];
        boolean jumped = false;
        for (int hops = 0; hops < 64; hops++) {
            int length = data[at] & 0xff;
            if ((length & 0xc0) == 0xc0) {
                if (!jumped) {
                    offset[0] = at + 2;
                }
                jumped = true;
                at = ((length & 0x3f) << 8) | (data[at + 1] & 0xff);
                continue;
            }
            if (length == 0) {
                if (!jumped) {
                    offset[0] = at + 1;
                }
                break;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(data, at + 1, length, StandardCharsets.UTF_8));
            at += 1 + length;
        }
        return name.toString();
    }

    static void writeU16(ByteArrayOutputStream out, int value) {
        out.write(value >> 8);
        out.write(value);
    }

    /**
     * Writes a name label by label. The instance label (the TV's name) may hold dots of its own
     * only if escaped, so the known suffix is split off: a service instance is "Name._type._tcp.local".
     */
    static void writeName(ByteArrayOutputStream out, String name) {
        List<String> labels = new ArrayList<>();
        int service = name.indexOf("._");
        if (service > 0 && !name.startsWith("_")) {
            labels.add(name.substring(0, service));
            labels.addAll(Arrays.asList(name.substring(service + 1).split("\\.")));
        } else {
            labels.addAll(Arrays.asList(name.split("\\.")));
        }
        for (String label : labels) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
    }

    static void writeRecordHead(ByteArrayOutputStream out, String name, int type, byte[] rdata) {
        writeName(out, name);
        writeU16(out, type);
        writeU16(out, 1);
        // TTL 10 s, the most for answers to a legacy unicast query (RFC 6762 section 6.7).
        writeU16(out, 0);
        writeU16(out, 10);
        writeU16(out, rdata.length);
        out.write(rdata, 0, rdata.length);
    }

    static void writePtr(ByteArrayOutputStream out, String name, String target) {
        ByteArrayOutputStream rdata = new ByteArrayOutputStream();
        writeName(rdata, target);
        writeRecordHead(out, name, TYPE_PTR, rdata.toByteArray());
    }

    static void writeSrv(ByteArrayOutputStream out, String name, int port, String host) {
        ByteArrayOutputStream rdata = new ByteArrayOutputStream();
        writeU16(rdata, 0);
        writeU16(rdata, 0);
        writeU16(rdata, port);
        writeName(rdata, host);
        writeRecordHead(out, name, TYPE_SRV, rdata.toByteArray());
    }

    static void writeTxt(ByteArrayOutputStream out, String name, List<String> entries) {
        ByteArrayOutputStream rdata = new ByteArrayOutputStream();
        for (String entry : entries) {
            byte[] bytes = entry.getBytes(StandardCharsets.UTF_8);
            rdata.write(bytes.length);
            rdata.write(bytes, 0, bytes.length);
        }
        if (entries.isEmpty()) {
            rdata.write(0);
        }
        writeRecordHead(out, name, TYPE_TXT, rdata.toByteArray());
    }

    static void writeA(ByteArrayOutputStream out, String name, String address) {
        byte[] rdata;
        try {
            rdata = InetAddress.getByName(address).getAddress();
        } catch (IOException e) {
            throw new IllegalArgumentException(address, e);
        }
        writeRecordHead(out, name, TYPE_A, rdata);
    }

    /** The row of a TV's table (its apps, channels or inputs) whose first column is id; null if none. */
    static String[] row(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** One answer of an HTTP(S) server of a TV. */
    interface Answer {
        void answer(Tv tv, HttpExchange exchange) throws IOException;
    }

    /** An HTTPS server on the TV's address and port with its self-signed certificate (tls); label prefixes its errors. */
    static boolean listenHttps(Tv tv, int port, String label, Answer answer) {
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(tv.address), port), 16);
            server.setHttpsConfigurator(new HttpsConfigurator(tls(tv)));
        } catch (Exception e) {
            log(tv.family + ": cannot listen on " + tv.address + ":" + port + " (" + e.getMessage() + ")");
            return false;
        }
        server.createContext("/", exchange -> {
            try {
                answer.answer(tv, exchange);
            } catch (RuntimeException e) {
                log(label + " " + tv.address + ": " + e);
                exchange.close();
            }
        });
        server.start();
        return true;
    }

    // HTTP: the UPnP device description

    static boolean listenHttp(Tv tv, int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(tv.address), port), 16);
        } catch (IOException e) {
            log(tv.family + ": cannot listen on " + tv.address + ":" + port + " (" + e.getMessage() + ")");
            return false;
        }
        server.createContext("/", exchange -> answerHttp(tv, port, exchange));
        server.start();
        return true;
    }

    static void answerHttp(Tv tv, int port, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (tv.family.equals("roku") && !path.equals(tv.descPath)) {
            Roku.answer(tv, exchange);
            return;
        }
        if (tv.family.equals("sony") && port == 80) {
            Sony.answer(tv, exchange);
            return;
        }
        if (tv.family.equals("firetv") && port == FireTv.DIAL_PORT && FireTv.answerDial(tv, exchange)) {
            return;
        }
        if ((tv.family.equals("dlna") || tv.family.equals("sony")) && path.endsWith("/control")) {
            Dlna.answer(tv, exchange);
            return;
        }
        boolean isDescription = port == tv.descPort && path.equals(tv.descPath)
                && (exchange.getRequestMethod().equals("GET") || exchange.getRequestMethod().equals("HEAD"));
        int status = isDescription ? 200 : 404;
        log(tv.family + " http " + tv.address + ":" + port + " <- " + from(exchange.getRemoteAddress()) + ": "
                + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] body = (isDescription ? description(tv) : "Not found\n").getBytes(StandardCharsets.UTF_8);
        exchange.getRequestBody().readAllBytes();
        if (isDescription) {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
            for (Map.Entry<String, String> header : tv.descHeaders.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
        } else {
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static String description(Tv tv) {
        StringBuilder services = new StringBuilder();
        for (String serviceType : tv.upnpServices) {
            String serviceId = serviceType.replaceFirst("^urn:([^:]+):service:([^:]+):.*$", "urn:$1:serviceId:$2");
            String name = serviceType.replaceFirst("^urn:[^:]+:service:([^:]+):.*$", "$1");
            services.append("      <service>\n")
                    .append("        <serviceType>").append(serviceType).append("</serviceType>\n")
                    .append("        <serviceId>").append(serviceId).append("</serviceId>\n")
                    .append("        <SCPDURL>/").append(name).append("/scpd.xml</SCPDURL>\n")
                    .append("        <controlURL>/").append(name).append("/control</controlURL>\n")
                    .append("        <eventSubURL>/").append(name).append("/event</eventSubURL>\n")
                    .append("      </service>\n");
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "  <specVersion>\n    <major>1</major>\n    <minor>0</minor>\n  </specVersion>\n"
                + "  <device>\n"
                + "    <deviceType>" + tv.deviceType + "</deviceType>\n"
                + "    <friendlyName>" + xml(tv.friendlyName) + "</friendlyName>\n"
                + "    <manufacturer>" + xml(tv.manufacturer) + "</manufacturer>\n"
                + "    <modelName>" + xml(tv.modelName) + "</modelName>\n"
                + "    <modelNumber>1</modelNumber>\n"
                + "    <serialNumber>" + tv.uuid.substring(tv.uuid.length() - 12) + "</serialNumber>\n"
                + "    <UDN>" + tv.udn() + "</UDN>\n"
                + tv.descExtra
                + "    <serviceList>\n" + services + "    </serviceList>\n"
                + "  </device>\n"
                + "</root>\n";
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // PNG: the apps' icons

    /** A 48x48 PNG of one colour (RGB). */
    static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // no filter
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeU32(header, size);
        writeU32(header, size);
        header.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeU32(out, data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeU32(out, (int) crc.getValue());
    }

    static void writeU32(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /**
     * The Roku's External Control Protocol on 8060: POST keypress/KEY and launch/ID (11 is the
     * channel store, with the channel in contentID) answer 200 with no body, GET query/apps lists
     * the installed channels as XML and query/icon/ID gives each a PNG icon of its own colour.
     */
    static final class Roku {
        static final String[][] CHANNELS = {
                {"12", "Netflix", "C0392B"},
                {"837", "YouTube", "E67E22"},
                {"551012", "Apple TV", "2C3E50"},
                {"2213", "Roku Media Player", "6C3483"},
        };

        static void answer(Tv tv, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            exchange.getRequestBody().readAllBytes();
            int status = 404;
            String type = "text/plain";
            byte[] body = new byte[0];
            String what;
            if (method.equals("POST") && path.startsWith("/keypress/")) {
                status = 200;
                what = "keypress " + decode(path.substring("/keypress/".length()));
            } else if (method.equals("POST") && path.equals("/launch/11")) {
                status = 200;
                what = "channel store " + (query == null ? "" : decode(query.replaceFirst("^.*contentID=([^&]*).*$", "$1")));
            } else if (method.equals("POST") && path.startsWith("/launch/")) {
                String id = path.substring("/launch/".length());
                status = channel(id) != null ? 200 : 404;
                what = "launch " + id + (query == null ? "" : " " + decode(query));
            } else if (method.equals("GET") && path.equals("/query/apps")) {
                status = 200;
                type = "text/xml; charset=\"utf-8\"";
                StringBuilder apps = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
                for (String[] channel : CHANNELS) {
                    apps.append("  <app id=\"").append(channel[0]).append("\" type=\"appl\" version=\"1.0.0\">")
                            .append(xml(channel[1])).append("</app>\n");
                }
                body = apps.append("</apps>\n").toString().getBytes(StandardCharsets.UTF_8);
                what = "query apps";
            } else if (method.equals("GET") && path.startsWith("/query/icon/")) {
                String[] channel = channel(path.substring("/query/icon/".length()));
                if (channel != null) {
                    status = 200;
                    type = "image/png";
                    body = png(Integer.parseInt(channel[2], 16));
                }
                what = "query icon " + path.substring("/query/icon/".length());
            } else {
                what = method + " " + exchange.getRequestURI();
            }
            log("roku ecp " + tv.address + " <- " + from(exchange.getRemoteAddress()) + ": " + what + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", type);
            reply(exchange, status, body);
        }

        /** Sends the status and the body (none when empty) and closes the exchange. */
        static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        }

        static String[] channel(String id) {
            return row(CHANNELS, id);
        }

        static String decode(String text) {
            return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /**
     * One client's websocket (RFC 6455) on a thread of its own: the part the families that speak
     * one share (Samsung over TLS on 8002, LG plain on 3000). It answers the HTTP upgrade of a GET
     * to a path the family serves (404 for others, 400 for what is no websocket upgrade), puts the
     * client's masked frames together into messages (up to MAX_MESSAGE; pings get their pong; a
     * close frame is answered) and sends the TV's frames unmasked and whole. When the TV closes
     * first it waits a little for the client's own close before it lets the connection go. A
     * family's subclass says which paths it serves, what it does once the connection is open and
     * with each text message, and how its log lines start.
     */
    abstract static class WebSocketConnection implements Runnable {
        static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
        static final int MAX_MESSAGE = 1 << 20;
        /** How long the TV waits for the client to close after the TV's close frame. */
        static final long CLOSE_WAIT_MS = 2000;

        final Tv tv;
        final Socket socket;
        final String peer;
        OutputStream out;
        volatile boolean closed;
        /** Whether the TV sent its close frame first. */
        volatile boolean closeSent;

        WebSocketConnection(Tv tv, Socket socket) {
            this.tv = tv;
            this.socket = socket;
            this.peer = from(socket.getRemoteSocketAddress());
        }

        /** Accepts the clients of server, each on a thread "family-label-port" of its own. */
        static void serve(Tv tv, ServerSocket server, String label, Function<Socket, WebSocketConnection> connection) {
            Thread thread = new Thread(() -> {
                while (true) {
                    Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        log(tv.family + " " + label + " " + tv.address + ": " + e);
                        return;
                    }
                    new Thread(connection.apply(socket), tv.family + "-" + label + "-" + socket.getPort()).start();
                }
            }, tv.family + "-" + label);
            thread.start();
        }

        /** The start of a line for what the TV received from this client. */
        abstract String fromClient();

        /** Whether a websocket is served at this path (the request's, without its query). */
        abstract boolean serves(String path);

        /** Once the upgrade is answered (101): the path and the query's parameters asked for. */
        abstract void opened(String path, Map<String, String> query) throws IOException;

        /** One text message from the client. */
        abstract void receive(String text) throws IOException;

        @Override
        public void run() {
            try (Socket open = socket) {
                InputStream input = new BufferedInputStream(open.getInputStream());
                out = new BufferedOutputStream(open.getOutputStream());
                if (handshake(input)) {
                    readFrames(input);
                    if (closeSent) {
                        awaitClose(open, input);
                    }
                }
            } catch (IOException e) {
                log(fromClient() + "connection error: " + e);
            } finally {
                closed = true;
            }
        }

        /** Reads the HTTP upgrade request and answers it (101, or an error and false). */
        boolean handshake(InputStream input) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = input.read();
                if (b < 0 || head.size() > 16384) {
                    log(fromClient() + "closed before a whole request");
                    return false;
                }
                head.write(b);
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String[] request = lines[0].split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            lines[i].substring(colon + 1).trim());
                }
            }
            String target = request.length == 3 ? request[1] : "";
            int question = target.indexOf('?');
            String path = question < 0 ? target : target.substring(0, question);
            Map<String, String> query = new LinkedHashMap<>();
            if (question >= 0) {
                for (String pair : target.substring(question + 1).split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        // Base64 values often come with "+" unescaped: only %XX escapes are undone.
                        query.put(pair.substring(0, equals),
                                Roku.decode(pair.substring(equals + 1).replace("+", "%2B")));
                    }
                }
            }
            String key = headers.get("sec-websocket-key");
            int status;
            String reason;
            if (request.length != 3 || !request[0].equals("GET") || !request[2].startsWith("HTTP/1.1")) {
                status = 400;
                reason = "Bad Request";
            } else if (!serves(path)) {
                status = 404;
                reason = "Not Found";
            } else if (key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))
                    || !"13".equals(headers.get("sec-websocket-version"))) {
                status = 400;
                reason = "Bad Request";
            } else {
                status = 101;
                reason = "Switching Protocols";
            }
            log(fromClient() + lines[0] + " -> " + status);
            if (status != 101) {
                byte[] body = (reason + "\n").getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: text/plain\r\n"
                        + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
                return false;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            synchronized (this) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            opened(path, query);
            return true;
        }

        /**
         * Reads client frames (masked) until a close frame, the end, or the TV's own close, putting
         * messages together.
         */
        void readFrames(InputStream input) throws IOException {
            ByteArrayOutputStream message = null;
            int messageType = 0;
            while (!closed) {
                int first = input.read();
                if (first < 0) {
                    log(fromClient() + "connection ended without a close frame");
                    return;
                }
                int second = readByte(input);
                boolean fin = (first & 0x80) != 0;
                int opcode = first & 0x0f;
                long length = second & 0x7f;
                if (length == 126) {
                    length = readNumber(input, 2);
                } else if (length == 127) {
                    length = readNumber(input, 8);
                }
                if ((second & 0x80) == 0) {
                    log(fromClient() + "unmasked frame -> close 1002");
                    close(1002);
                    return;
                }
                if (length > MAX_MESSAGE || (message != null && message.size() + length > MAX_MESSAGE)) {
                    log(fromClient() + "frame of " + length + " bytes, too big -> close 1009");
                    close(1009);
                    return;
                }
                byte[] mask = readBytes(input, 4);
                byte[] payload = readBytes(input, (int) length);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x9) {
                    log(fromClient() + "ping -> pong");
                    sendFrame(0xA, payload);
                } else if (opcode == 0xA) {
                    // an unasked pong: nothing to do
                } else if (opcode == 0x8) {
                    int code = payload.length >= 2 ? ((payload[0] & 0xff) << 8) | (payload[1] & 0xff) : 1005;
                    log(fromClient() + "close " + code);
                    sendFrame(0x8, Arrays.copyOf(payload, Math.min(payload.length, 2)));
                    closed = true;
                    return;
                } else if (((opcode == 0x1 || opcode == 0x2) && message == null)
                        || (opcode == 0x0 && message != null)) {
                    if (opcode != 0x0) {
                        message = new ByteArrayOutputStream();
                        messageType = opcode;
                    }
                    message.write(payload);
                    if (fin) {
                        if (messageType == 0x1) {
                            receive(message.toString(StandardCharsets.UTF_8));
                        } else {
                            log(fromClient() + "binary message of " + message.size() + " bytes");
                        }
                        message = null;
                    }
                } else {
                    log(fromClient() + "frame of opcode " + opcode + " out of place -> close 1002");
                    close(1002);
                    return;
                }
            }
        }

        /**
         * After the TV's close frame: reads (and drops) what the client still sends until it closes
         * too or CLOSE_WAIT_MS pass, so that the TV's end, closing on unread bytes, does not reset
         * the connection before the client has read the close.
         */
        void awaitClose(Socket open, InputStream input) {
            long end = System.currentTimeMillis() + CLOSE_WAIT_MS;
            try {
                for (long left = CLOSE_WAIT_MS; left > 0; left = end - System.currentTimeMillis()) {
                    open.setSoTimeout((int) left);
                    if (input.read() < 0) {
                        return;
                    }
                }
            } catch (IOException e) {
                // no close from the client in time, or a reset: the socket is closed all the same
            }
        }

        void send(String text) throws IOException {
            sendFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        /** Sends a close frame with this code; no message is read after it. */
        void close(int code) throws IOException {
            sendFrame(0x8, new byte[] {(byte) (code >> 8), (byte) code});
            closeSent = true;
            closed = true;
        }

        /** Writes one unmasked, final frame. */
        synchronized void sendFrame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >> shift));
                }
            }
            out.write(payload);
            out.flush();
        }

        static int readByte(InputStream input) throws IOException {
            int b = input.read();
            if (b < 0) {
                throw new EOFException("the connection ended inside a frame");
            }
            return b;
        }

        static long readNumber(InputStream input, int bytes) throws IOException {
            long value = 0;
            for (int i = 0; i < bytes; i++) {
                value = (value << 8) | readByte(input);
            }
            return value;
        }

        static byte[] readBytes(InputStream input, int length) throws IOException {
            byte[] bytes = input.readNBytes(length);
            if (bytes.length < length) {
                throw new EOFException("the connection ended inside a frame");
            }
            return bytes;
        }
    }

    // TLS: a self-signed certificate per TV (Samsung's 8002, Fire TV's 8080, Garralia's 7345, Android TV's 6466 and 6467)

    static final Map<String, KeyManager[]> tlsKeys = new LinkedHashMap<>();

    static SSLContext tls(Tv tv) throws Exception {
        return tls(tv, null);
    }

    /**
     * A TLS context with a self-signed certificate for the TV's address, made once a run per TV
     * by the JDK's keytool into a PKCS12 key store in a temporary folder, deleted once loaded; the
     * clients' certificates are checked by trust (the JDK's default when null).
     */
    static synchronized SSLContext tls(Tv tv, TrustManager[] trust) throws Exception {
        KeyManager[] made = tlsKeys.get(tv.address);
        if (made != null) {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(made, trust, null);
            return context;
        }
        Path folder = Files.createTempDirectory("standin-" + tv.family + "-");
        Path store = folder.resolve("tv.p12");
        byte[] random = new byte[12];
        new SecureRandom().nextBytes(random);
        String password = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
        try {
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-noprompt", "-alias", "tv",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + tv.modelName + ", O=StandInTvs", "-ext", "san=ip:" + tv.address,
                    "-storetype", "PKCS12", "-keystore", store.toString(),
                    "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output.trim());
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password.toCharArray());
            tlsKeys.put(tv.address, keyManagers.getKeyManagers());
            return tls(tv, trust);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(folder);
        }
    }

    /**
     * The Samsung TV's remote channel: a websocket over TLS on 8002 at
     * /api/v2/channels/samsung.remote.control?name=BASE64_NAME&token=TOKEN, with a self-signed
     * certificate made at start by the JDK's keytool. A client whose token this TV issued in this
     * run is connected at once (ms.channel.connect with that token); any other is allowed by the
     * stand-in's user after ALLOWANCE_MS, when a new 8-digit token is issued and sent the same way;
     * until then its messages are refused. Then the client's JSON messages {"method","params"} are
     * carried out: ms.remote.control keys (SendRemoteKey), text (SendInputString, Base64 of UTF-8)
     * and pointer moves (ProcessMouseDevice); ms.channel.emit to the host: ed.installedApp.get
     * (the apps below), ed.apps.icon (a PNG of the app's colour, Base64) and ed.apps.launch (the
     * browser with a page, metaTag, opens it: see browse).
     */
    static final class Samsung {
        static final int PORT = 8002;
        static final String PATH = "/api/v2/channels/samsung.remote.control";
        static final long ALLOWANCE_MS = 1500;
        static final String ICONS = "/opt/share/webappservice/apps_icon/FirstScreen/";
        /** The installed apps: id, name, app_type (2 web app, 1 native), icon colour. */
        static final String[][] APPS = {
                {"3201907018807", "Netflix", "2", "C0392B"},
                {"111299001912", "YouTube", "2", "E67E22"},
                {"3201807016597", "Apple TV", "1", "2C3E50"},
                {"3201710015037", "Samsung TV Plus", "2", "1428A0"},
        };
        /** Launched too though not listed as installed, like on a real Tizen TV: the web browser. */
        static final String BROWSER = "org.tizen.browser";

        /**
         * The TV's browser opening a page: it loads the page, then the first image the page shows
         * (of a multipart stream, its first frame), and logs both as "samsung browser ADDRESS: ...".
         */
        static void browse(String address, String page) {
            String what = page;
            try {
                java.net.URL url = new java.net.URL(page);
                String html = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
                what += ", page of " + html.length() + " chars";
                java.util.regex.Matcher img = java.util.regex.Pattern.compile("<img[^>]*\\ssrc=\"([^\"]*)\"").matcher(html);
                if (img.find()) {
                    java.net.URL source = new java.net.URL(url, img.group(1));
                    java.net.HttpURLConnection get = (java.net.HttpURLConnection) source.openConnection();
                    get.setConnectTimeout(5000);
                    get.setReadTimeout(5000);
                    byte[] image = String.valueOf(get.getContentType()).startsWith("multipart/x-mixed-replace")
                            ? Dlna.firstPart(get.getInputStream()) : get.getInputStream().readAllBytes();
                    what += ", image " + source + " of " + image.length + " bytes"
                            + (image.length > 1 && image[0] == (byte) 0xFF && image[1] == (byte) 0xD8 ? " JPEG" : "");
                }
            } catch (IOException e) {
                what += ", not loaded (" + e + ")";
            }
            log("samsung browser " + address + ": " + what);
        }

        /** The tokens this TV issued in this run. */
        static final Set<String> issuedTokens = Collections.synchronizedSet(new LinkedHashSet<>());

        static boolean listen(Tv tv) {
            ServerSocket server;
            try {
                server = tls(tv).getServerSocketFactory().createServerSocket(PORT, 16, InetAddress.getByName(tv.address));
            } catch (Exception e) {
                log(tv.family + ": cannot listen on " + tv.address + ":" + PORT + " (" + e.getMessage() + ")");
                return false;
            }
            WebSocketConnection.serve(tv, server, "ws", socket -> new Connection(tv, socket));
            return true;
        }

        static String newToken() {
            SecureRandom random = new SecureRandom();
            while (true) {
                String token = String.valueOf(10000000 + random.nextInt(90000000));
                if (issuedTokens.add(token)) {
                    return token;
                }
            }
        }

        static String[] app(String id) {
            return row(APPS, id);
        }

        static String iconPath(String[] app) {
            return ICONS + app[0] + "/250x250.png";
        }

        /** One client's remote channel. */
        static final class Connection extends WebSocketConnection {
            final String id = UUID.randomUUID().toString();
            String name = "";
            /** Null until the client is allowed. */
            volatile String token;

            Connection(Tv tv, Socket socket) {
                super(tv, socket);
            }

            @Override
            String fromClient() {
                return "samsung ws " + tv.address + " <- " + peer + ": ";
            }

            /** The start of a line for what the TV does of itself towards this client. */
            String toClient() {
                return "samsung ws " + tv.address + " -> " + peer + ": ";
            }

            @Override
            boolean serves(String path) {
                return path.equals(PATH);
            }

            /** A token issued here connects at once; any other client waits for the allowance. */
            @Override
            void opened(String path, Map<String, String> query) throws IOException {
                name = clientName(query.get("name"));
                String given = query.get("token");
                if (given != null && issuedTokens.contains(given)) {
                    token = given;
                    log(fromClient() + "connect " + name + " with token " + given + ", issued here -> ms.channel.connect");
                    send(connectMessage(given));
                } else {
                    log(fromClient() + "allowance asked for " + name);
                    new Thread(this::allow, "samsung-ws-allow-" + socket.getPort()).start();
                }
            }

            /** The stand-in's user accepts the client after a while: a new token is issued. */
            void allow() {
                try {
                    Thread.sleep(ALLOWANCE_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (closed) {
                    log(toClient() + "gone before the allowance for " + name);
                    return;
                }
                String issued = newToken();
                token = issued;
                log(toClient() + "allowance given to " + name + ", token " + issued + " -> ms.channel.connect");
                try {
                    send(connectMessage(issued));
                } catch (IOException e) {
                    log(toClient() + "cannot send ms.channel.connect: " + e);
                }
            }

            String clientName(String base64) {
                if (base64 == null) {
                    return "(no name)";
                }
                try {
                    return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    return base64;
                }
            }

            String connectMessage(String issued) {
                return "{\"event\":\"ms.channel.connect\",\"data\":{\"id\":" + quote(id) + ",\"token\":"
                        + quote(issued) + ",\"clients\":[]}}";
            }

            @Override
            void receive(String text) throws IOException {
                Object parsed;
                try {
                    parsed = new Json(text).document();
                } catch (IllegalArgumentException e) {
                    log(fromClient() + "not JSON (" + e.getMessage() + "): " + text);
                    return;
                }
                if (token == null) {
                    log(fromClient() + "not accepted before the allowance: " + text);
                    return;
                }
                Map<?, ?> message = parsed instanceof Map ? (Map<?, ?>) parsed : Map.of();
                Map<?, ?> params = message.get("params") instanceof Map ? (Map<?, ?>) message.get("params") : Map.of();
                Object method = message.get("method");
                if ("ms.remote.control".equals(method)) {
                    remoteControl(params, text);
                } else if ("ms.channel.emit".equals(method) && "host".equals(params.get("to"))) {
                    emit(params, text);
                } else {
                    log(fromClient() + text);
                }
            }

            void remoteControl(Map<?, ?> params, String text) {
                Object type = params.get("TypeOfRemote");
                Object cmd = params.get("Cmd");
                if ("SendRemoteKey".equals(type) && params.get("DataOfCmd") instanceof String) {
                    log(fromClient() + "key " + params.get("DataOfCmd") + ("Click".equals(cmd) ? "" : " " + cmd));
                } else if ("SendInputString".equals(type) && cmd instanceof String) {
                    String typed = (String) cmd;
                    if ("base64".equals(params.get("DataOfCmd"))) {
                        try {
                            typed = new String(Base64.getMimeDecoder().decode(typed), StandardCharsets.UTF_8);
                        } catch (IllegalArgumentException e) {
                            log(fromClient() + "text not in Base64: " + text);
                            return;
                        }
                    }
                    log(fromClient() + "text " + typed);
                } else if ("ProcessMouseDevice".equals(type) && "Move".equals(cmd)
                        && params.get("Position") instanceof Map) {
                    Map<?, ?> position = (Map<?, ?>) params.get("Position");
                    log(fromClient() + "mouse move " + number(position.get("x")) + " " + number(position.get("y")));
                } else if ("ProcessMouseDevice".equals(type) && cmd instanceof String) {
                    log(fromClient() + "mouse " + cmd);
                } else {
                    log(fromClient() + text);
                }
            }

            /** ms.channel.emit to the host: the apps. */
            void emit(Map<?, ?> params, String text) throws IOException {
                Object event = params.get("event");
                Map<?, ?> data = params.get("data") instanceof Map ? (Map<?, ?>) params.get("data") : Map.of();
                if ("ed.installedApp.get".equals(event)) {
                    log(fromClient() + "installed apps");
                    StringBuilder apps = new StringBuilder();
                    for (String[] app : APPS) {
                        apps.append(apps.length() == 0 ? "" : ",")
                                .append("{\"appId\":").append(quote(app[0]))
                                .append(",\"app_type\":").append(app[2])
                                .append(",\"icon\":").append(quote(iconPath(app)))
                                .append(",\"name\":").append(quote(app[1])).append('}');
                    }
                    send("{\"event\":\"ed.installedApp.get\",\"from\":\"host\",\"data\":{\"data\":[" + apps + "]}}");
                } else if ("ed.apps.icon".equals(event) && data.get("iconPath") instanceof String) {
                    String path = (String) data.get("iconPath");
                    String[] found = null;
                    for (String[] app : APPS) {
                        if (iconPath(app).equals(path)) {
                            found = app;
                        }
                    }
                    if (found == null) {
                        log(fromClient() + "icon " + path + " (no such icon; no answer)");
                        return;
                    }
                    log(fromClient() + "icon " + path);
                    String image = Base64.getEncoder().encodeToString(png(Integer.parseInt(found[3], 16)));
                    send("{\"event\":\"ed.apps.icon\",\"from\":\"host\",\"data\":{\"iconPath\":" + quote(path)
                            + ",\"imageBase64\":" + quote(image) + "}}");
                } else if ("ed.apps.launch".equals(event) && data.get("appId") instanceof String) {
                    String appId = (String) data.get("appId");
                    boolean known = app(appId) != null || appId.equals(BROWSER);
                    Object page = data.get("metaTag");
                    log(fromClient() + "launch " + appId + " " + data.get("action_type") + (page != null ? " " + page : "")
                            + (known ? "" : " (not installed) -> 404"));
                    send("{\"event\":\"ed.apps.launch\",\"from\":\"host\",\"data\":" + (known ? 200 : 404) + "}");
                    if (appId.equals(BROWSER) && page instanceof String) {
                        String address = tv.address;
                        new Thread(() -> browse(address, (String) page), "SamsungBrowser").start();
                    }
                } else {
                    log(fromClient() + text);
                }
            }
        }
    }

    /**
     * The LG TV's webOS second-screen protocol (SSAP, the subset in the app's ConnectSDK stand-in):
     * plain websockets on 3000, JSON messages {"type","id","uri","payload"} on the path "/", and
     * the pointer input sockets at the paths getPointerInputSocket issued in this run. A register
     * with a client key this TV issued in this run is registered at once; any other is shown a new
     * random 6-digit PIN (logged, for the user or a test to read), which the client sends back by
     * ssap://pairing/setPin: the right one registers it with a new key of 32 hex digits, a wrong one
     * gets a 401 and the connection closed (the next connection is shown a new PIN). Requests
     * before that get a 401; after it the TV answers the volume, mute, channel, 3D, media, power,
     * input, app, text and pointer requests below (404 for any other uri), keeping its state for
     * the run. The pointer sockets carry "key:value" lines (type button, move, click, scroll),
     * which the TV logs and does not answer.
     */
    static final class Lg {
        static final int PORT = 3000;
        static final String SSAP = "ssap://";
        /** The external inputs: id, label, connected, the app that shows it. */
        static final String[][] INPUTS = {
                {"HDMI_1", "HDMI 1", "true", "com.webos.app.hdmi1"},
                {"HDMI_2", "HDMI 2", "false", "com.webos.app.hdmi2"},
                {"AV_1", "AV", "false", "com.webos.app.externalinput.av1"},
        };
        /** The launch points: app id, title (no icon of their own: the app shows its bundled ones). */
        static final String[][] APPS = {
                {"netflix", "Netflix"},
                {"youtube.leanback.v4", "YouTube"},
                {"com.apple.appletv", "Apple TV"},
                {"com.webos.app.browser", "Web Browser"},
                {"amazon", "Prime Video"},
        };
        static final Set<String> MEDIA_CONTROLS = Set.of("play", "pause", "stop", "rewind", "fastForward");
        static final Set<String> BUTTONS = Set.of("UP", "DOWN", "LEFT", "RIGHT", "ENTER", "BACK", "HOME", "EXIT",
                "MENU", "DASH", "RED", "GREEN", "YELLOW", "BLUE", "LIST", "RECORD", "GUIDE",
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        static final SecureRandom random = new SecureRandom();

        /** The client keys this TV issued in this run. */
        static final Set<String> issuedKeys = Collections.synchronizedSet(new LinkedHashSet<>());
        /** The pointer socket paths this TV issued in this run. */
        static final Set<String> pointerPaths = Collections.synchronizedSet(new LinkedHashSet<>());
        // The TV's state for the run (guarded by Lg.class).
        static boolean mute;
        static int volume = 10;
        static boolean threeD;
        static String input = "HDMI_1";

        static boolean listen(Tv tv) {
            ServerSocket server;
            try {
                server = new ServerSocket(PORT, 16, InetAddress.getByName(tv.address));
            } catch (IOException e) {
                log(tv.family + ": cannot listen on " + tv.address + ":" + PORT + " (" + e.getMessage() + ")");
                return false;
            }
            WebSocketConnection.serve(tv, server, "ssap", socket -> new Connection(tv, socket));
            return true;
        }

        static String hex(int bytes) {
            byte[] random = new byte[bytes];
            Lg.random.nextBytes(random);
            StringBuilder hex = new StringBuilder();
            for (byte b : random) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        }

        static String newKey() {
            while (true) {
                String key = hex(16);
                if (issuedKeys.add(key)) {
                    return key;
                }
            }
        }

        static String[] input(String id) {
            return row(INPUTS, id);
        }

        /** One client's socket: the SSAP one at "/", or a pointer socket. */
        static final class Connection extends WebSocketConnection {
            /** Whether this is a pointer input socket. */
            boolean pointer;
            volatile boolean registered;
            /** The PIN shown to this client while it registers; null when none is shown. */
            String pin;
            /** The id of the client's register message, which "registered" answers. */
            Object registerId;

            Connection(Tv tv, Socket socket) {
                super(tv, socket);
            }

            @Override
            String fromClient() {
                return "lg " + (pointer ? "pointer " : "ssap ") + tv.address + " <- " + peer + ": ";
            }

            @Override
            boolean serves(String path) {
                pointer = pointerPaths.contains(path);
                return pointer || path.equals("/");
            }

            @Override
            void opened(String path, Map<String, String> query) {
                // the client speaks first
            }

            @Override
            void receive(String text) throws IOException {
                if (pointer) {
                    pointerInput(text);
                    return;
                }
                Object parsed;
                try {
                    parsed = new Json(text).document();
                } catch (IllegalArgumentException e) {
                    log(fromClient() + "not JSON (" + e.getMessage() + "): " + text);
                    return;
                }
                Map<?, ?> message = parsed instanceof Map ? (Map<?, ?>) parsed : Map.of();
                Map<?, ?> payload = message.get("payload") instanceof Map ? (Map<?, ?>) message.get("payload") : Map.of();
                Object type = message.get("type");
                Object id = message.get("id");
                Object uri = message.get("uri");
                if ("register".equals(type)) {
                    register(id, payload);
                } else if (("request".equals(type) || "subscribe".equals(type)) && uri instanceof String) {
                    request(id, (String) uri, payload);
                } else {
                    log(fromClient() + text + " -> 400");
                    error(id, "400 not a register, request or subscribe with a uri");
                }
            }

            void register(Object id, Map<?, ?> payload) throws IOException {
                registerId = id;
                Object key = payload.get("client-key");
                if (key instanceof String && issuedKeys.contains(key)) {
                    registered = true;
                    pin = null;
                    log(fromClient() + "register with key " + key + " -> registered");
                    answer("registered", id, ",\"payload\":{\"client-key\":" + quote((String) key) + "}");
                    return;
                }
                if (pin == null) {
                    pin = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                }
                log(fromClient() + "register -> PIN " + pin + " shown");
                answer("response", id, ",\"payload\":{\"pairingType\":\"PIN\",\"returnValue\":true}");
            }

            void request(Object id, String uri, Map<?, ?> payload) throws IOException {
                String method = uri.startsWith(SSAP) ? uri.substring(SSAP.length()) : uri;
                String what = fromClient() + method + (payload.isEmpty() ? "" : " " + toJson(payload)) + " -> ";
                if (method.equals("pairing/setPin") && pin != null && !registered) {
                    Object given = payload.get("pin");
                    String digits = given instanceof String ? (String) given : number(given);
                    if (digits.equals(pin)) {
                        String key = newKey();
                        registered = true;
                        pin = null;
                        log(fromClient() + "pin " + digits + " -> registered key " + key);
                        ok(id, "");
                        answer("registered", registerId, ",\"payload\":{\"client-key\":" + quote(key) + "}");
                    } else {
                        log(fromClient() + "pin " + digits + " -> wrong, closed");
                        error(id, "401 wrong pin");
                        close(1000);
                    }
                    return;
                }
                if (!registered) {
                    log(what + "401");
                    error(id, "401 insufficient permissions (not registered)");
                    return;
                }
                String extra = "";
                String failure = null;
                synchronized (Lg.class) {
                    switch (uri) {
                        case "ssap://audio/volumeUp":
                            volume = Math.min(100, volume + 1);
                            break;
                        case "ssap://audio/volumeDown":
                            volume = Math.max(0, volume - 1);
                            break;
                        case "ssap://audio/setMute":
                            if (payload.get("mute") instanceof Boolean) {
                                mute = (Boolean) payload.get("mute");
                            } else {
                                failure = "400 mute is true or false";
                            }
                            break;
                        case "ssap://audio/getStatus":
                            extra = ",\"mute\":" + mute + ",\"volume\":" + volume;
                            break;
                        case "ssap://tv/channelUp":
                        case "ssap://tv/channelDown":
                        case "ssap://system/turnOff":
                        case "ssap://com.webos.service.ime/insertText":
                        case "ssap://com.webos.service.ime/deleteCharacters":
                        case "ssap://com.webos.service.ime/sendEnterKey":
                        case "ssap://com.webos.service.ime/registerRemoteKeyboard":
                            break;
                        case "ssap://com.webos.service.tv.display/get3DStatus":
                            extra = ",\"status3D\":{\"status\":" + threeD + ",\"pattern\":\"2d\"}";
                            break;
                        case "ssap://com.webos.service.tv.display/set3DOn":
                        case "ssap://com.webos.service.tv.display/set3DOff":
                            threeD = uri.endsWith("On");
                            break;
                        case "ssap://tv/getExternalInputList":
                            StringBuilder devices = new StringBuilder();
                            for (String[] input : INPUTS) {
                                devices.append(devices.length() == 0 ? "" : ",")
                                        .append("{\"id\":").append(quote(input[0]))
                                        .append(",\"label\":").append(quote(input[1]))
                                        .append(",\"connected\":").append(input[2])
                                        .append(",\"appId\":").append(quote(input[3])).append('}');
                            }
                            extra = ",\"devices\":[" + devices + "]";
                            break;
                        case "ssap://tv/switchInput":
                            if (input(String.valueOf(payload.get("inputId"))) != null) {
                                input = (String) payload.get("inputId");
                            } else {
                                failure = "404 no such input";
                            }
                            break;
                        case "ssap://system.launcher/launch":
                            Object app = payload.get("id");
                            boolean known = false;
                            for (String[] launchPoint : APPS) {
                                known |= launchPoint[0].equals(app);
                            }
                            for (String[] input : INPUTS) {
                                if (input[3].equals(app)) {
                                    known = true;
                                    Lg.input = input[0];
                                }
                            }
                            if (known) {
                                extra = ",\"id\":" + quote((String) app) + ",\"sessionId\":" + quote(hex(8));
                            } else {
                                failure = "404 no such app";
                            }
                            break;
                        case "ssap://com.webos.applicationManager/listLaunchPoints":
                            StringBuilder points = new StringBuilder();
                            for (String[] launchPoint : APPS) {
                                points.append(points.length() == 0 ? "" : ",")
                                        .append("{\"id\":").append(quote(launchPoint[0]))
                                        .append(",\"title\":").append(quote(launchPoint[1])).append('}');
                            }
                            extra = ",\"launchPoints\":[" + points + "]";
                            break;
                        case "ssap://com.webos.service.networkinput/getPointerInputSocket":
                            String path = "/resources/" + hex(20) + "/netinput.pointer.sock";
                            pointerPaths.add(path);
                            extra = ",\"socketPath\":" + quote("ws://" + tv.address + ":" + PORT + path);
                            break;
                        default:
                            if (uri.startsWith("ssap://media.controls/")
                                    && MEDIA_CONTROLS.contains(uri.substring("ssap://media.controls/".length()))) {
                                break;
                            }
                            failure = "404 no such service or method";
                    }
                }
                if (failure == null) {
                    log(what + "200");
                    ok(id, extra);
                } else {
                    log(what + failure.substring(0, 3));
                    error(id, failure);
                }
            }

            /** The pointer socket's text: blocks of "key:value" lines, each ended by an empty line. */
            void pointerInput(String text) {
                for (String block : text.replace("\r", "").split("\n\n")) {
                    if (block.isBlank()) {
                        continue;
                    }
                    Map<String, String> fields = new LinkedHashMap<>();
                    for (String line : block.split("\n")) {
                        int colon = line.indexOf(':');
                        if (colon > 0) {
                            fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                        }
                    }
                    String type = fields.getOrDefault("type", "");
                    String dx = fields.getOrDefault("dx", "0");
                    String dy = fields.getOrDefault("dy", "0");
                    if (type.equals("button")) {
                        String name = fields.getOrDefault("name", "");
                        log(fromClient() + "button " + name + (BUTTONS.contains(name) ? "" : " (no such button)"));
                    } else if (type.equals("move")) {
                        log(fromClient() + "move " + dx + " " + dy);
                    } else if (type.equals("click")) {
                        log(fromClient() + "click");
                    } else if (type.equals("scroll")) {
                        log(fromClient() + "scroll " + dx + " " + dy);
                    } else {
                        log(fromClient() + "not understood: " + block.replace("\n", "\\n"));
                    }
                }
            }

            /** Sends {"type":type,"id":id...rest}; the id is left out when the client gave none. */
            void answer(String type, Object id, String rest) throws IOException {
                send("{\"type\":" + quote(type) + (id != null ? ",\"id\":" + toJson(id) : "") + rest + "}");
            }

            void ok(Object id, String extra) throws IOException {
                answer("response", id, ",\"payload\":{\"returnValue\":true" + extra + "}");
            }

            void error(Object id, String error) throws IOException {
                answer("error", id, ",\"error\":" + quote(error) + ",\"payload\":{\"returnValue\":false}");
            }
        }
    }

    /**
     * The Garralia TV's control API over HTTPS on 7345 (self-signed, made by keytool like the
     * Samsung's), JSON answers carrying {"STATUS":{"RESULT","DETAIL"}}. PUT /pairing/start shows a
     * new random 4-digit PIN and answers ITEM {"CHALLENGE_TYPE":1,"PAIRING_REQ_TOKEN":N}; PUT
     * /pairing/pair {"RESPONSE_VALUE","PAIRING_REQ_TOKEN"} answers the PIN shown with ITEM
     * {"AUTH_TOKEN"} (a new token) and a wrong one with PAIRING_DENIED, the request staying open for
     * another try; PUT /pairing/cancel closes it. Every other call needs the header AUTH with a token
     * this TV issued in this run (else INVALID_AUTH_TOKEN): GET
     * /menu_native/dynamic/tv_settings/devices/name_input (its inputs), PUT /key_command/
     * {"KEYLIST":[{"CODESET","CODE","ACTION"}]} (logged `key CODESET CODE`) and PUT /app/launch
     * {"VALUE":{"NAME_SPACE","APP_ID","MESSAGE"}} (logged `launch NAME_SPACE APP_ID`).
     */
    static final class Garralia {
        static final int PORT = 7345;
        static final SecureRandom random = new SecureRandom();
        static final Set<String> issuedTokens = Collections.synchronizedSet(new LinkedHashSet<>());
        /** The PIN on the screen and the pairing request it belongs to (guarded by Garralia.class). */
        static String pin;
        static long pairingToken;

        static boolean listen(Tv tv) {
            return listenHttps(tv, PORT, "garralia api", Garralia::answer);
        }

        static void answer(Tv tv, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object json = null;
            try {
                json = text.isBlank() ? null : new Json(text).document();
            } catch (IllegalArgumentException e) {
                json = null;
            }
            String auth = exchange.getRequestHeaders().getFirst("AUTH");
            int status = 200;
            String result = "SUCCESS";
            String item = null;
            String what;
            Object given = json instanceof Map ? ((Map<?, ?>) json).get("RESPONSE_VALUE") : null;
            Object request = json instanceof Map ? ((Map<?, ?>) json).get("PAIRING_REQ_TOKEN") : null;
            synchronized (Garralia.class) {
                if (method.equals("PUT") && path.equals("/pairing/start")) {
                    pin = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                    pairingToken = random.nextInt(1000000);
                    item = "{\"CHALLENGE_TYPE\":1,\"PAIRING_REQ_TOKEN\":" + pairingToken + "}";
                    what = "pairing start " + FireTv.field(json, "DEVICE_NAME") + " -> PIN " + pin + " shown";
                } else if (method.equals("PUT") && path.equals("/pairing/pair")) {
                    boolean open = pin != null && request != null && number(request).equals(String.valueOf(pairingToken));
                    if (open && pin.equals(given)) {
                        String token = FireTv.newToken();
                        issuedTokens.add(token);
                        pin = null;
                        item = "{\"AUTH_TOKEN\":" + quote(token) + "}";
                        what = "pin " + given + " -> token " + token;
                    } else {
                        result = open ? "PAIRING_DENIED" : "INVALID_PARAMETER";
                        what = "pin " + given + (open ? ", wrong" : ", no pairing open");
                    }
                } else if (method.equals("PUT") && path.equals("/pairing/cancel")) {
                    pin = null;
                    what = "pairing cancel";
                } else if (auth == null || !issuedTokens.contains(auth)) {
                    result = "INVALID_AUTH_TOKEN";
                    what = method + " " + path + " without a token it issued";
                } else if (method.equals("GET") && path.equals("/menu_native/dynamic/tv_settings/devices/name_input")) {
                    item = null;
                    what = "inputs";
                } else if (method.equals("PUT") && path.equals("/key_command/")) {
                    Object keys = json instanceof Map ? ((Map<?, ?>) json).get("KEYLIST") : null;
                    Object key = keys instanceof List && !((List<?>) keys).isEmpty() ? ((List<?>) keys).get(0) : null;
                    Object codeset = key instanceof Map ? ((Map<?, ?>) key).get("CODESET") : null;
                    Object code = key instanceof Map ? ((Map<?, ?>) key).get("CODE") : null;
                    what = "key " + number(codeset) + " " + number(code) + " " + FireTv.field(key, "ACTION");
                } else if (method.equals("PUT") && path.equals("/app/launch")) {
                    Object value = json instanceof Map ? ((Map<?, ?>) json).get("VALUE") : null;
                    Object nameSpace = value instanceof Map ? ((Map<?, ?>) value).get("NAME_SPACE") : null;
                    what = "launch " + number(nameSpace) + " " + FireTv.field(value, "APP_ID");
                } else {
                    status = 404;
                    result = "URI_NOT_FOUND";
                    what = method + " " + path;
                }
            }
            String body = "{\"STATUS\":{\"RESULT\":" + quote(result) + ",\"DETAIL\":" + quote(result.toLowerCase(Locale.ROOT))
                    + "}" + (item != null ? ",\"ITEM\":" + item : "") + (what.equals("inputs")
                    ? ",\"ITEMS\":[{\"NAME\":\"HDMI-1\",\"VALUE\":\"Game console\"},{\"NAME\":\"HDMI-2\",\"VALUE\":\"\"}]" : "")
                    + "}";
            log("garralia api " + tv.address + " <- " + from(exchange.getRemoteAddress()) + ": " + what + " -> " + status
                    + (result.equals("SUCCESS") ? "" : " " + result));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            Roku.reply(exchange, status, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The Sony TV's control API on port 80 under /sony. POST /sony/accessControl actRegister
     * {"params":[{"clientid",...},...]}: a client registered in this run gets 200 and a new session
     * cookie (Set-Cookie: auth=...); any other client, without Authorization, makes the TV show a
     * new random 4-digit PIN and gets 401; with "Authorization: Basic base64(:PIN)" the PIN shown
     * registers the client (200 and a cookie), a wrong one gets 401. Every other call needs a
     * cookie this TV issued (else 403): POST /sony/IRCC (the SOAP X_SendIRCC envelope, its
     * IRCCCode logged) and POST /sony/appControl with getApplicationList ({"result":[[{title, uri,
     * icon}]]}, the icons at /icons/N.png), setActiveApp {"uri"} (an app not installed gets error
     * 7) and setTextForm ["text"]. Answers are JSON {"result":[...],"id":N} or {"error":[code,msg]}.
     */
    static final class Sony {
        /** The installed apps: title, uri, icon colour. */
        static final String[][] APPS = {
                {"Netflix", "com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity", "C0392B"},
                {"YouTube", "com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.ShellActivity", "E67E22"},
                {"Prime Video", "com.sony.dtv.com.amazon.amazonvideo.livingroom.com.amazon.ignition.IgnitionActivity", "00A8E1"},
                {"Media Player", "com.sony.dtv.com.sony.dtv.mediaplayer.com.sony.dtv.mediaplayer.MainActivity", "6C3483"},
        };
        static final SecureRandom random = new SecureRandom();
        static final Set<String> registered = Collections.synchronizedSet(new LinkedHashSet<>());
        static final Set<String> cookies = Collections.synchronizedSet(new LinkedHashSet<>());
        /** The PIN on the screen, null when none is shown (guarded by Sony.class). */
        static String pin;

        static void answer(Tv tv, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            boolean authorised = cookie != null && cookies.contains(cookie.replaceFirst("^.*auth=([0-9a-f]+).*$", "$1"));
            int status = 200;
            String type = "application/json";
            byte[] body = new byte[0];
            String what;
            Object json = null;
            try {
                json = path.startsWith("/sony/") && !path.equals("/sony/IRCC") ? new Json(text).document() : null;
            } catch (IllegalArgumentException e) {
                status = 400;
            }
            Object id = json instanceof Map ? ((Map<?, ?>) json).get("id") : null;
            String name = FireTv.field(json, "method");
            Object params = json instanceof Map ? ((Map<?, ?>) json).get("params") : null;
            Object first = params instanceof List && !((List<?>) params).isEmpty() ? ((List<?>) params).get(0) : null;
            String result = "[]";
            if (!method.equals("POST") && !path.startsWith("/icons/")) {
                status = 405;
                what = method + " " + path;
            } else if (path.startsWith("/icons/") && path.endsWith(".png")) {
                String index = path.substring("/icons/".length(), path.length() - ".png".length());
                String[] app = index.matches("\\d") && Integer.parseInt(index) < APPS.length ? APPS[Integer.parseInt(index)] : null;
                status = app != null ? 200 : 404;
                type = "image/png";
                body = app != null ? png(Integer.parseInt(app[2], 16)) : body;
                what = "icon " + index;
            } else if (status == 400) {
                what = path + " " + text;
            } else if (path.equals("/sony/accessControl") && "actRegister".equals(name)) {
                String client = FireTv.field(first, "clientid");
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String given = null;
                if (authorization != null && authorization.startsWith("Basic ")) {
                    given = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8)
                            .replaceFirst("^:", "");
                }
                synchronized (Sony.class) {
                    if (client == null) {
                        status = 400;
                        what = "register without clientid";
                    } else if (given == null && registered.contains(client)) {
                        what = "register " + client + ", known";
                    } else if (given == null) {
                        pin = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                        status = 401;
                        what = "register " + client + " -> PIN " + pin + " shown";
                    } else if (given.equals(pin)) {
                        registered.add(client);
                        pin = null;
                        what = "register " + client + " with PIN " + given;
                    } else {
                        status = 401;
                        what = "register " + client + " with PIN " + given + ", wrong";
                    }
                }
                if (status == 200) {
                    String session = FireTv.newToken();
                    cookies.add(session);
                    exchange.getResponseHeaders().set("Set-Cookie", "auth=" + session + "; Path=/sony/; Max-Age=1209600");
                    what += ", cookie " + session;
                }
            } else if (!authorised) {
                status = 403;
                what = path + " without a session cookie";
            } else if (path.equals("/sony/IRCC")) {
                type = "text/xml; charset=UTF-8";
                what = "ircc " + text.replaceFirst("(?s)^.*<IRCCCode>(.*)</IRCCCode>.*$", "$1");
            } else if (path.equals("/sony/appControl") && "getApplicationList".equals(name)) {
                StringBuilder apps = new StringBuilder();
                for (int i = 0; i < APPS.length; i++) {
                    apps.append(i == 0 ? "" : ",").append("{\"title\":").append(quote(APPS[i][0]))
                            .append(",\"uri\":").append(quote(APPS[i][1])).append(",\"icon\":")
                            .append(quote("http://" + tv.address + "/icons/" + i + ".png")).append('}');
                }
                result = "[[" + apps + "]]";
                what = "apps";
            } else if (path.equals("/sony/appControl") && "setActiveApp".equals(name)) {
                String uri = FireTv.field(first, "uri");
                String title = null;
                for (String[] app : APPS) {
                    title = app[1].equals(uri) ? app[0] : title;
                }
                what = "launch " + (title != null ? title : uri);
                result = title != null ? result : null;
            } else if (path.equals("/sony/appControl") && "setTextForm".equals(name) && first instanceof String) {
                what = "text " + first;
            } else {
                status = 404;
                what = path + " " + name;
            }
            if (type.startsWith("application/json") && status != 405) {
                body = ("{" + (result != null ? "\"result\":" + result : "\"error\":[7,\"Illegal Argument\"]")
                        + ",\"id\":" + (id == null ? "0" : number(id)) + "}").getBytes(StandardCharsets.UTF_8);
            }
            log("sony http " + tv.address + " <- " + from(exchange.getRemoteAddress()) + ": " + what + " -> " + status
                    + (result == null ? " error 7" : ""));
            exchange.getResponseHeaders().set("Content-Type", type);
            Roku.reply(exchange, status, body);
        }
    }

    /**
     * The DLNA renderer's UPnP services on 49152: SOAP actions POSTed to /AVTransport/control and
     * /RenderingControl/control. SetAVTransportURI fetches the URL it is given (GET; its bytes and
     * Content-Type are kept, of a multipart stream only its first part; a URL it cannot fetch is
     * error 716) and the transport stops there;
     * Play, Pause and Stop move it between PLAYING, PAUSED_PLAYBACK and STOPPED (701 with no
     * media); Seek REL_TIME sets the position. The stand-in renders any media at 1000 bytes a
     * second: the duration in milliseconds is the media's size in bytes (an image has none), and
     * while playing the position runs with the clock up to the duration, where it stops.
     * GetPositionInfo answers RelTime and TrackDuration, GetTransportInfo the state, GetMediaInfo
     * the URI and duration; SetVolume/GetVolume (0-100) and SetMute/GetMute are kept. Each action
     * is logged as "dlna soap: SERVICE ACTION ARGS -> STATUS".
     */
    static final class Dlna {
        /** The body of a multipart stream's first part (its Content-Length bytes after the headers). */
        static byte[] firstPart(java.io.InputStream in) throws IOException {
            int length = -1;
            for (String line = line(in); length < 0 || !line.isEmpty(); line = line(in)) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring("content-length:".length()).trim());
                }
            }
            byte[] part = in.readNBytes(length);
            in.close();
            return part;
        }

        private static String line(java.io.InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c < 0) {
                    throw new IOException("the stream ended before its first part");
                }
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }

        static String uri = "";
        static String type = "";
        static long size;
        static String state = "NO_MEDIA_PRESENT";
        /** The position when the clock was last read, and when that was. */
        static long position;
        static long since;
        static int volume = 20;
        static boolean mute;

        static void answer(Tv tv, HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String service = path.replaceFirst("^/([^/]*)/control$", "$1");
            String action = text.replaceFirst("(?s)^.*<s:Body>\\s*<u:(\\w+)[\\s>].*$", "$1");
            String out = "";
            int error = 0;
            String what = service + " " + action;
            synchronized (Dlna.class) {
                tick();
                if (!exchange.getRequestMethod().equals("POST") || action.equals(text)) {
                    error = 401;
                } else if (service.equals("AVTransport") && action.equals("SetAVTransportURI")) {
                    String url = unxml(arg(text, "CurrentURI"));
                    what += " " + url;
                    try {
                        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                        get.setConnectTimeout(5000);
                        get.setReadTimeout(5000);
                        int status = get.getResponseCode();
                        // A stream of frames (multipart/x-mixed-replace) is read up to its first frame.
                        boolean stream = String.valueOf(get.getContentType()).startsWith("multipart/x-mixed-replace");
                        byte[] media = status != 200 ? new byte[0]
                                : stream ? firstPart(get.getInputStream()) : get.getInputStream().readAllBytes();
                        what += ", fetched " + media.length + " bytes " + get.getContentType() + " (" + status + ")"
                                + (!stream ? "" : media.length > 1 && media[0] == (byte) 0xFF && media[1] == (byte) 0xD8
                                ? ", a JPEG frame" : ", not a JPEG frame");
                        if (status != 200) {
                            error = 716;
                        } else {
                            uri = url;
                            type = String.valueOf(get.getContentType());
                            size = media.length;
                            state = "STOPPED";
                            position = 0;
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        what += ", not fetched (" + e + ")";
                        error = 716;
                    }
                } else if (service.equals("AVTransport") && (action.equals("Play") || action.equals("Pause")
                        || action.equals("Stop") || action.equals("Seek"))) {
                    if (uri.isEmpty()) {
                        error = 701;
                    } else if (action.equals("Play")) {
                        state = "PLAYING";
                    } else if (action.equals("Pause")) {
                        state = "PAUSED_PLAYBACK";
                    } else if (action.equals("Stop")) {
                        state = "STOPPED";
                        position = 0;
                    } else {
                        String target = arg(text, "Target");
                        what += " " + arg(text, "Unit") + " " + target;
                        position = Math.min(duration(), millis(target));
                    }
                } else if (service.equals("AVTransport") && action.equals("GetPositionInfo")) {
                    out = "<Track>1</Track><TrackDuration>" + time(duration()) + "</TrackDuration><TrackURI>"
                            + xml(uri) + "</TrackURI><RelTime>" + time(position) + "</RelTime><AbsTime>"
                            + time(position) + "</AbsTime>";
                } else if (service.equals("AVTransport") && action.equals("GetTransportInfo")) {
                    out = "<CurrentTransportState>" + state + "</CurrentTransportState>"
                            + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                } else if (service.equals("AVTransport") && action.equals("GetMediaInfo")) {
                    out = "<NrTracks>" + (uri.isEmpty() ? 0 : 1) + "</NrTracks><MediaDuration>" + time(duration())
                            + "</MediaDuration><CurrentURI>" + xml(uri) + "</CurrentURI>";
                } else if (service.equals("RenderingControl") && action.equals("SetVolume")) {
                    volume = Math.max(0, Math.min(100, Integer.parseInt(arg(text, "DesiredVolume").trim())));
                    what += " " + volume;
                } else if (service.equals("RenderingControl") && action.equals("GetVolume")) {
                    out = "<CurrentVolume>" + volume + "</CurrentVolume>";
                } else if (service.equals("RenderingControl") && action.equals("SetMute")) {
                    mute = arg(text, "DesiredMute").trim().matches("1|true");
                    what += " " + mute;
                } else if (service.equals("RenderingControl") && action.equals("GetMute")) {
                    out = "<CurrentMute>" + (mute ? 1 : 0) + "</CurrentMute>";
                } else {
                    error = 401;
                }
            }
            String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                    + (error == 0 ? "<u:" + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:" + service + ":1\">"
                    + out + "</u:" + action + "Response>"
                    : "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                    + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + error
                    + "</errorCode><errorDescription>" + (error == 401 ? "Invalid Action" : error == 701
                    ? "Transition not available" : "Resource not found") + "</errorDescription></UPnPError></detail></s:Fault>")
                    + "</s:Body></s:Envelope>";
            log("dlna soap " + tv.address + " <- " + from(exchange.getRemoteAddress()) + ": " + what + " -> "
                    + (error == 0 ? 200 : "500 error " + error));
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
            Roku.reply(exchange, error == 0 ? 200 : 500, body.getBytes(StandardCharsets.UTF_8));
        }

        /** Moves the position on by the time played since the clock was last read. */
        static void tick() {
            long now = System.currentTimeMillis();
            if (state.equals("PLAYING")) {
                position = Math.min(duration(), position + now - since);
                if (position >= duration()) {
                    state = "STOPPED";
                }
            }
            since = now;
        }

        static long duration() {
            return type.startsWith("image") ? 0 : size;
        }

        static String arg(String text, String name) {
            return text.replaceFirst("(?s)^.*<" + name + ">(.*?)</" + name + ">.*$", "$1").replace(text, "");
        }

        static String unxml(String text) {
            return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        }

        static String time(long millis) {
            long seconds = millis / 1000;
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }

        static long millis(String time) {
            String[] parts = time.trim().split(":");
            return parts.length != 3 ? 0 : Math.round((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                    + Double.parseDouble(parts[2])) * 1000);
        }
    }

    /**
     * The Fire TV's remote API. On 8009 (beside its DIAL description) POST /apps/FireTVRemote
     * launches the remote app (the turnstile: 201 with the Location of the running app) and GET
     * /icons/APP.png gives each app a PNG of its own colour. On 8080, over TLS with a self-signed
     * certificate: POST /v1/FireTV/pin/display {"friendlyName"} shows a new random 4-digit PIN
     * (answer {"description":"OK"}); POST /v1/FireTV/pin/verify {"pin"} answers the right PIN with
     * a new client token, {"description":TOKEN}, and a wrong one with 400. Every other /v1 call
     * needs X-Client-Token with a token this TV issued in this run (else 401): POST
     * /v1/FireTV?action=NAME (no body: a press; {"keyActionType":"keyDown"|"keyUp"}), POST
     * /v1/media?action=play|pause and ?action=scan {"direction","keyAction":{"keyActionType"}},
     * POST /v1/FireTV/keyboard {"text"}, GET /v1/FireTV/apps (JSON list of appId, name,
     * iconArtSmallUri, isInstalled) and POST /v1/FireTV/app/APP (404 for an app not installed).
     * Answers are JSON {"description":...}; a missing x-api-key header is logged once a run.
     */
    static final class FireTv {
        static final int DIAL_PORT = 8009;
        static final int API_PORT = 8080;
        static final String TURNSTILE = "/apps/FireTVRemote";
        static final String ICONS = "/icons/";
        /** The installed apps: package, name, icon colour. */
        static final String[][] APPS = {
                {"com.netflix.ninja", "Netflix", "C0392B"},
                {"com.amazon.firetv.youtube", "YouTube", "E67E22"},
                {"com.amazon.firebat", "Prime Video", "00A8E1"},
                {"com.disney.disneyplus", "Disney+", "113CCF"},
        };
        /** The remote's actions on /v1/FireTV (the app sends the first nine). */
        static final Set<String> ACTIONS = Set.of("home", "back", "dpad_up", "dpad_down", "dpad_left",
                "dpad_right", "select", "backspace", "menu", "play_pause", "rewind", "fast_forward");
        static final Set<String> KEY_ACTION_TYPES = Set.of("keyDown", "keyUp");
        static final SecureRandom random = new SecureRandom();

        /** The client tokens this TV issued in this run. */
        static final Set<String> issuedTokens = Collections.synchronizedSet(new LinkedHashSet<>());
        /** The PIN on the screen, null when none is shown (guarded by FireTv.class). */
        static String pin;
        static boolean apiKeyMissingLogged;

        static boolean listen(Tv tv) {
            return listenHttps(tv, API_PORT, "firetv api", FireTv::answerApi);
        }

        static String[] app(String id) {
            return row(APPS, id);
        }

        /** 8009 beside the description: the turnstile and the icons; false for any other path. */
        static boolean answerDial(Tv tv, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            int status;
            byte[] body = new byte[0];
            String what;
            if (path.equals(TURNSTILE) || path.equals(TURNSTILE + "/")) {
                status = method.equals("POST") ? 201 : 405;
                what = "launch FireTVRemote";
                if (status == 201) {
                    exchange.getResponseHeaders().set("Location",
                            "http://" + tv.address + ":" + DIAL_PORT + TURNSTILE + "/run");
                }
            } else if (path.startsWith(ICONS) && path.endsWith(".png")) {
                String id = path.substring(ICONS.length(), path.length() - ".png".length());
                String[] app = app(id);
                status = app != null && method.equals("GET") ? 200 : 404;
                if (status == 200) {
                    body = png(Integer.parseInt(app[2], 16));
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                }
                what = "icon " + id;
            } else {
                return false;
            }
            exchange.getRequestBody().readAllBytes();
            log("firetv dial " + tv.address + " <- " + from(exchange.getRemoteAddress()) + ": " + what + " -> " + status);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
            return true;
        }

        static String newToken() {
            while (true) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format(Locale.ROOT, "%02x", b & 0xff));
                }
                if (issuedTokens.add(token.toString())) {
                    return token.toString();
                }
            }
        }

        /** The query parameter's value, decoded; null when absent. */
        static String query(HttpExchange exchange, String name) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query == null) {
                return null;
            }
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                if (Roku.decode(key).equals(name)) {
                    return equals < 0 ? "" : Roku.decode(pair.substring(equals + 1));
                }
            }
            return null;
        }

        static String field(Object object, String name) {
            Object value = object instanceof Map ? ((Map<?, ?>) object).get(name) : null;
            return value instanceof String ? (String) value : null;
        }

        static void answerApi(Tv tv, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String peer = from(exchange.getRemoteAddress());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String prefix = "firetv api " + tv.address + " <- " + peer + ": ";
            Object json = null;
            boolean badJson = false;
            if (!text.isBlank()) {
                try {
                    json = new Json(text).document();
                } catch (IllegalArgumentException e) {
                    badJson = true;
                }
            }
            synchronized (FireTv.class) {
                if (exchange.getRequestHeaders().getFirst("x-api-key") == null && !apiKeyMissingLogged) {
                    apiKeyMissingLogged = true;
                    log(prefix + "no x-api-key header (" + method + " " + exchange.getRequestURI() + "; logged once)");
                }
            }
            int status = 200;
            Object answer = null;
            String what;
            String outcome = null;
            boolean post = method.equals("POST");
            if (badJson) {
                status = 400;
                what = method + " " + exchange.getRequestURI() + " (no JSON body)";
            } else if (post && path.equals("/v1/FireTV/pin/display")) {
                String name = field(json, "friendlyName");
                if (name == null) {
                    status = 400;
                    what = "pin display without friendlyName";
                } else {
                    String shown;
                    synchronized (FireTv.class) {
                        // Never 1234: the app's Cancel sends that PIN, which must stay wrong.
                        do {
                            shown = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                        } while (shown.equals("1234"));
                        pin = shown;
                    }
                    what = "PIN " + shown + " shown for " + name;
                    answer = Map.of("description", "OK");
                }
            } else if (post && path.equals("/v1/FireTV/pin/verify")) {
                String given = field(json, "pin");
                boolean right;
                synchronized (FireTv.class) {
                    right = given != null && given.equals(pin);
                    if (right) {
                        pin = null;
                    }
                }
                what = "pin " + given;
                if (right) {
                    String token = newToken();
                    outcome = "token " + token;
                    answer = Map.of("description", token);
                } else {
                    status = 400;
                    outcome = "wrong";
                    answer = Map.of("description", "Invalid PIN");
                }
            } else if (!path.startsWith("/v1/")) {
                status = 404;
                what = method + " " + exchange.getRequestURI();
            } else if (!issuedTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Client-Token")))) {
                status = 401;
                String token = exchange.getRequestHeaders().getFirst("X-Client-Token");
                what = method + " " + exchange.getRequestURI()
                        + (token == null ? " without X-Client-Token" : " with unknown X-Client-Token " + token);
                answer = Map.of("description", "Unauthorized");
            } else if (post && path.equals("/v1/FireTV")) {
                String action = query(exchange, "action");
                String type = field(json, "keyActionType");
                if (action == null || !ACTIONS.contains(action) || (json != null && !KEY_ACTION_TYPES.contains(type))) {
                    status = 400;
                    what = "key " + action + (json == null ? "" : " " + text.trim());
                } else {
                    what = "key " + action + (json == null ? "" : type.equals("keyDown") ? " down" : " up");
                }
            } else if (post && path.equals("/v1/media")) {
                String action = query(exchange, "action");
                if ("scan".equals(action)) {
                    String direction = field(json, "direction");
                    Object keyAction = json instanceof Map ? ((Map<?, ?>) json).get("keyAction") : null;
                    String type = field(keyAction, "keyActionType");
                    what = "media scan " + direction + (type == null || type.isEmpty() ? "" : " " + type);
                    // An empty keyActionType is what the app sends for a plain press.
                    if (!"back".equals(direction) && !"forward".equals(direction)
                            || type == null || !type.isEmpty() && !KEY_ACTION_TYPES.contains(type)) {
                        status = 400;
                    }
                } else {
                    what = "media " + action;
                    if (!"play".equals(action) && !"pause".equals(action)) {
                        status = 400;
                    }
                }
            } else if (post && path.equals("/v1/FireTV/keyboard")) {
                String typed = field(json, "text");
                what = "text " + typed;
                if (typed == null) {
                    status = 400;
                }
            } else if (method.equals("GET") && path.equals("/v1/FireTV/apps")) {
                what = "apps";
                List<Object> apps = new ArrayList<>();
                for (String[] app : APPS) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("appId", app[0]);
                    entry.put("name", app[1]);
                    entry.put("iconArtSmallUri", "http://" + tv.address + ":" + DIAL_PORT + ICONS + app[0] + ".png");
                    entry.put("isInstalled", true);
                    apps.add(entry);
                }
                answer = apps;
            } else if (post && path.startsWith("/v1/FireTV/app/")) {
                String id = path.substring("/v1/FireTV/app/".length());
                what = "open " + id;
                status = app(id) != null ? 200 : 404;
            } else {
                status = 404;
                what = method + " " + exchange.getRequestURI();
            }
            if (answer == null) {
                answer = Map.of("description", status == 200 ? "OK" : status == 404 ? "Not found" : "Bad request");
            }
            log(prefix + what + " -> " + (outcome != null ? outcome : String.valueOf(status)));
            byte[] body = toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        }
    }

    /**
     * The Android TV's remote protocol, on both Android TVs. Pairing (Polo) over TLS on 6467, any
     * client certificate taken: messages behind a 4-byte big-endian length, each {protocol_version
     * = 1, status = 2, type = 3, payload = 4} with protocol-buffer bodies (the pairing request with
     * the service and client names is answered by the TV's name, the options by the TV showing 6
     * hexadecimal digits for the client to type, the configuration by its ack). The TV then shows a
     * new random PIN: one check byte and a 2-byte nonce, the check byte beginning alpha =
     * SHA-256(client RSA modulus, exponent, server modulus, exponent, nonce) of the connection's
     * two certificates (logged `PIN <hex> shown`). The client's secret that equals alpha is acked
     * (the client certificate paired for the run); another, or the client's error status, is a
     * wrong PIN. The remote channel is TLS on 6466 and needs a client certificate paired in this
     * run: RemoteMessage protocol buffers, each after its varint length. The TV sends configure;
     * the client's configure is answered by set-active, its set-active by a ping request, and
     * every 5 s of quiet brings another ping; each key (remote_key_inject) and app link
     * (remote_app_link_launch_request) is logged.
     */
    static final class AndroidTv {
        static final int REMOTE_PORT = 6466;
        static final int PAIRING_PORT = 6467;
        static final SecureRandom random = new SecureRandom();
        /** The client certificates paired in this run (their encoding in Base64). */
        static final Set<String> paired = Collections.synchronizedSet(new LinkedHashSet<>());
        static final String[] DIRECTIONS = {"UNKNOWN_DIRECTION", "START_LONG", "END_LONG", "SHORT"};

        static boolean listen(Tv tv) {
            SSLServerSocket pairing;
            SSLServerSocket remote;
            try {
                pairing = server(tv, PAIRING_PORT, chain -> { });
                remote = server(tv, REMOTE_PORT, chain -> {
                    if (!paired.contains(Base64.getEncoder().encodeToString(chain[0].getEncoded()))) {
                        throw new CertificateException("client certificate not paired");
                    }
                });
            } catch (Exception e) {
                log(tv.family + ": cannot listen on " + tv.address + " (" + e.getMessage() + ")");
                return false;
            }
            serve(tv, pairing, "pairing", AndroidTv::pair);
            serve(tv, remote, "remote", AndroidTv::remote);
            return true;
        }

        interface ClientCheck {
            void check(X509Certificate[] chain) throws CertificateException;
        }

        interface Session {
            void run(Tv tv, String line, SSLSocket socket) throws Exception;
        }

        static SSLServerSocket server(Tv tv, int port, ClientCheck check) throws Exception {
            TrustManager clients = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    check.check(chain);
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    throw new CertificateException("a TV trusts no servers");
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLServerSocket server = (SSLServerSocket) tls(tv, new TrustManager[] {clients}).getServerSocketFactory()
                    .createServerSocket(port, 16, InetAddress.getByName(tv.address));
            server.setNeedClientAuth(true);
            return server;
        }

        /** Accepts the clients of server, each on a thread of its own, logging as "family label peer". */
        static void serve(Tv tv, SSLServerSocket server, String label, Session session) {
            new Thread(() -> {
                while (true) {
                    try {
                        SSLSocket socket = (SSLSocket) server.accept();
                        String line = tv.family + " " + label + " " + from(socket.getRemoteSocketAddress()) + ": ";
                        new Thread(() -> {
                            try (socket) {
                                socket.startHandshake();
                                session.run(tv, line, socket);
                            } catch (Exception e) {
                                log(line + "closed (" + e + ")");
                            }
                        }, tv.family + "-" + label + "-" + socket.getPort()).start();
                    } catch (IOException e) {
                        log(tv.family + " " + label + " " + tv.address + ": " + e);
                        return;
                    }
                }
            }, tv.family + "-" + label).start();
        }

        static void pair(Tv tv, String line, SSLSocket socket) throws Exception {
            Certificate client = socket.getSession().getPeerCertificates()[0];
            Certificate server = socket.getSession().getLocalCertificates()[0];
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            Map<Integer, Object> request = fields(polo(in, 10));
            String name = text(request.get(2));
            log(line + "pairing request from " + name + " for " + text(request.get(1)));
            sendPolo(out, 11, field(1, tv.friendlyName));
            polo(in, 20);
            byte[] hex6 = concat(field(1, 3), field(2, 6));
            sendPolo(out, 20, concat(field(2, hex6), field(3, 1)));
            Map<Integer, Object> configuration = fields(polo(in, 30));
            if (!Arrays.equals(hex6, (byte[]) configuration.get(1)) || !Long.valueOf(1).equals(configuration.get(2))) {
                log(line + "configuration refused");
                sendPolo(out, 0, 401, new byte[0]);
                return;
            }
            sendPolo(out, 31, new byte[0]);
            byte[] nonce = new byte[2];
            random.nextBytes(nonce);
            byte[] alpha = alpha(client, server, nonce);
            log(line + String.format("PIN %02X%02X%02X shown", alpha[0], nonce[0], nonce[1]));
            byte[] secret = polo(in, 40);
            if (secret == null || !Arrays.equals(alpha, (byte[]) fields(secret).get(1))) {
                log(line + "secret -> wrong PIN");
                if (secret != null) {
                    sendPolo(out, 0, 402, new byte[0]);
                }
                return;
            }
            paired.add(Base64.getEncoder().encodeToString(client.getEncoded()));
            sendPolo(out, 41, field(1, alpha));
            log(line + "secret -> paired " + name);
        }

        static byte[] alpha(Certificate client, Certificate server, byte[] nonce) throws Exception {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Certificate certificate : new Certificate[] {client, server}) {
                RSAPublicKey key = (RSAPublicKey) certificate.getPublicKey();
                digest.update(unsigned(key.getModulus()));
                digest.update(unsigned(key.getPublicExponent()));
            }
            digest.update(nonce);
            return digest.digest();
        }

        static byte[] unsigned(BigInteger value) {
            byte[] bytes = value.toByteArray();
            int start = 0;
            while (start < bytes.length - 1 && bytes[start] == 0) {
                start++;
            }
            return Arrays.copyOfRange(bytes, start, bytes.length);
        }

        /** The payload of the next pairing message, of this type; null for the secret's error status. */
        static byte[] polo(DataInputStream in, int type) throws IOException {
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            Map<Integer, Object> message = fields(body);
            Object status = message.get(2);
            Object got = message.get(3);
            if (!Long.valueOf(200).equals(status)) {
                if (type == 40) {
                    return null; // the client's verdict on the secret
                }
                throw new IOException("status " + status);
            }
            if (!Long.valueOf(type).equals(got)) {
                throw new IOException("message type " + got + ", not " + type);
            }
            return message.get(4) instanceof byte[] ? (byte[]) message.get(4) : new byte[0];
        }

        static void sendPolo(DataOutputStream out, int type, byte[] payload) throws IOException {
            sendPolo(out, type, 200, payload);
        }

        static void sendPolo(DataOutputStream out, int type, int status, byte[] payload) throws IOException {
            byte[] body = concat(field(1, 1), field(2, status), field(3, type), field(4, payload));
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }

        static void remote(Tv tv, String line, SSLSocket socket) throws Exception {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            log(line + "connected");
            byte[] info = concat(field(1, tv.modelName), field(2, tv.manufacturer));
            sendRemote(out, field(1, concat(field(1, 622), field(2, info))));
            socket.setSoTimeout(5000);
            int pings = 0;
            while (true) {
                byte[] message;
                try {
                    message = delimited(in);
                } catch (java.net.SocketTimeoutException e) {
                    sendRemote(out, field(8, field(1, ++pings)));
                    continue;
                }
                if (message == null) {
                    log(line + "closed");
                    return;
                }
                for (Map.Entry<Integer, Object> entry : fields(message).entrySet()) {
                    Map<Integer, Object> body = fields(entry.getValue() instanceof byte[] ? (byte[]) entry.getValue() : null);
                    switch (entry.getKey()) {
                        case 1:
                            Map<Integer, Object> device = fields((byte[]) body.get(2));
                            log(line + "remote_configure " + body.get(1) + " " + text(device.get(1)) + " " + text(device.get(2)));
                            sendRemote(out, field(2, field(1, 622)));
                            break;
                        case 2:
                            log(line + "remote_set_active " + body.get(1));
                            sendRemote(out, field(8, field(1, ++pings)));
                            break;
                        case 9:
                            log(line + "remote_ping_response " + body.get(1));
                            break;
                        case 10:
                            long direction = (Long) body.getOrDefault(2, 0L);
                            log(line + "remote_key_inject " + body.get(1) + " " + DIRECTIONS[(int) Math.min(direction, 3)]);
                            break;
                        case 90:
                            log(line + "remote_app_link_launch_request " + text(body.get(1)));
                            break;
                        default:
                            log(line + "message field " + entry.getKey());
                    }
                }
            }
        }

        static void sendRemote(OutputStream out, byte[] message) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            varint(bytes, message.length);
            bytes.write(message);
            synchronized (out) {
                out.write(bytes.toByteArray());
                out.flush();
            }
        }

        /** One message after its varint length; null at the end of the stream. */
        static byte[] delimited(InputStream in) throws IOException {
            long length = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                if (b < 0) {
                    return null;
                }
                length |= (long) (b & 0x7f) << shift;
                if (b < 0x80) {
                    break;
                }
            }
            byte[] message = in.readNBytes((int) length);
            if (message.length < length) {
                throw new EOFException();
            }
            return message;
        }

        // Protocol buffers, by hand: varints and length-delimited fields.

        static void varint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7fL) != 0) {
                out.write((int) (value & 0x7f) | 0x80);
                value >>>= 7;
            }
            out.write((int) value);
        }

        static byte[] field(int number, long value) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            varint(out, number << 3);
            varint(out, value);
            return out.toByteArray();
        }

        static byte[] field(int number, String value) {
            return field(number, value.getBytes(StandardCharsets.UTF_8));
        }

        static byte[] field(int number, byte[] value) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            varint(out, (number << 3) | 2);
            varint(out, value.length);
            out.writeBytes(value);
            return out.toByteArray();
        }

        static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                out.writeBytes(part);
            }
            return out.toByteArray();
        }

        /** A message's fields by number: a Long for a varint, a byte[] for a length-delimited field. */
        static Map<Integer, Object> fields(byte[] data) throws IOException {
            Map<Integer, Object> fields = new LinkedHashMap<>();
            int[] at = {0};
            while (data != null && at[0] < data.length) {
                long tag = varint(data, at);
                int number = (int) (tag >>> 3);
                switch ((int) (tag & 7)) {
                    case 0: fields.put(number, varint(data, at)); break;
                    case 1: at[0] += 8; break;
                    case 5: at[0] += 4; break;
                    case 2:
                        int length = (int) varint(data, at);
                        fields.put(number, Arrays.copyOfRange(data, at[0], at[0] + length));
                        at[0] += length;
                        break;
                    default: throw new IOException("bad wire type in tag " + tag);
                }
            }
            return fields;
        }

        static long varint(byte[] data, int[] at) throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (at[0] >= data.length) {
                    throw new EOFException();
                }
                int b = data[at[0]++] & 0xff;
                value |= (long) (b & 0x7f) << shift;
                if (b < 0x80) {
                    return value;
                }
            }
            throw new IOException("varint too long");
        }

        static String text(Object bytes) {
            return bytes instanceof byte[] ? new String((byte[]) bytes, StandardCharsets.UTF_8) : String.valueOf(bytes);
        }
    }

    /** A JSON number as written, without ".0" for whole ones. */
    static String number(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    /** Compact JSON of what Json reads: maps, lists, strings, numbers, booleans and null. */
    static String toJson(Object value) {
        if (value instanceof Map) {
            StringBuilder object = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.append(object.length() == 1 ? "" : ",").append(quote(String.valueOf(entry.getKey())))
                        .append(':').append(toJson(entry.getValue()));
            }
            return object.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder array = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                array.append(array.length() == 1 ? "" : ",").append(toJson(item));
            }
            return array.append(']').toString();
        }
        return value instanceof String ? quote((String) value) : number(value);
    }

    /** A small JSON reader: objects to maps, arrays to lists, numbers to Long or Double. */
    static final class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        Object document() {
            Object value = value();
            space();
            if (at != text.length()) {
                throw new IllegalArgumentException("text after the value at " + at);
            }
            return value;
        }

        void space() {
            while (at < text.length() && " \t\r\n".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
        }

        char next() {
            space();
            if (at >= text.length()) {
                throw new IllegalArgumentException("the text ends early");
            }
            return text.charAt(at);
        }

        void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("'" + c + "' expected at " + at);
            }
            at++;
        }

        Object value() {
            char c = next();
            if (c == '{') {
                at++;
                Map<String, Object> object = new LinkedHashMap<>();
                if (next() == '}') {
                    at++;
                    return object;
                }
                while (true) {
                    if (next() != '"') {
                        throw new IllegalArgumentException("a name expected at " + at);
                    }
                    String name = string();
                    expect(':');
                    object.put(name, value());
                    if (next() == ',') {
                        at++;
                    } else {
                        expect('}');
                        return object;
                    }
                }
            }
            if (c == '[') {
                at++;
                List<Object> array = new ArrayList<>();
                if (next() == ']') {
                    at++;
                    return array;
                }
                while (true) {
                    array.add(value());
                    if (next() == ',') {
                        at++;
                    } else {
                        expect(']');
                        return array;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            try {
                if (number.matches("-?\\d{1,18}")) {
                    return Long.valueOf(number);
                }
                return Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("a value expected at " + start);
            }
        }

        String string() {
            at++;
            StringBuilder string = new StringBuilder();
            while (true) {
                if (at >= text.length()) {
                    throw new IllegalArgumentException("a string does not end");
                }
                char c = text.charAt(at++);
                if (c == '"') {
                    return string.toString();
                }
                if (c != '\\') {
                    string.append(c);
                    continue;
                }
                if (at >= text.length()) {
                    throw new IllegalArgumentException("a string does not end");
                }
                char escaped = text.charAt(at++);
                switch (escaped) {
                    case 'b':
                        string.append('\b');
                        break;
                    case 'f':
                        string.append('\f');
                        break;
                    case 'n':
                        string.append('\n');
                        break;
                    case 'r':
                        string.append('\r');
                        break;
                    case 't':
                        string.append('\t');
                        break;
                    case 'u':
                        if (at + 4 > text.length()) {
                            throw new IllegalArgumentException("a \\u escape is cut at " + at);
                        }
                        try {
                            string.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("a bad \\u escape at " + at);
                        }
                        at += 4;
                        break;
                    default:
                        string.append(escaped);
                }
            }
        }
    }
}
