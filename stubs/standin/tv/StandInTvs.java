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
 * Beyond discovery and the description, the Roku speaks ECP on 8060 (see Roku below); each other
 * family's remote protocol is added by its own issue. Every request received is logged to stdout,
 * one line each, and kept in received for a test to read.
 *
 * Start: java stubs/standin/tv/StandInTvs.java [family ...]   (all families when none is named;
 * Sony's port 80 needs root, which this machine gives; without it that port is skipped).
 */
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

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
        // LG webOS: the second-screen service (its websocket on 3000/3001 comes with the LG issue).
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
        // Fire TV: DIAL on 8009 (its apps at /apps/, as the app's Fire TV remote calls them), also
        // announced by DNS-SD as Amazon's WhisperPlay service; the 8080 API comes with its issue.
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
        // Samsung: its media renderer on 9197 (the websocket remote on 8002 comes with its issue).
        tvs.add(new Tv("samsung", "127.0.0.7", "[TV] Samsung Stand-in", "Samsung Electronics",
                "Samsung TV Stand-in", "0ee6b280-00fa-1000-b0a8-000000000007")
                .ssdp("urn:schemas-upnp-org:device:MediaRenderer:1", 9197, "/dmr",
                        "urn:schemas-upnp-org:device:MediaRenderer:1")
                .service("urn:schemas-upnp-org:service:AVTransport:1")
                .service("urn:schemas-upnp-org:service:RenderingControl:1")
                .service("urn:schemas-upnp-org:service:ConnectionManager:1"));
        // Sony: its media renderer described on 52323; the app's control API is http://IP/ (port 80,
        // open here too, answering 404 until the Sony issue adds it).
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
                what = "launch " + id;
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
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        }

        static String[] channel(String id) {
            for (String[] channel : CHANNELS) {
                if (channel[0].equals(id)) {
                    return channel;
                }
            }
            return null;
        }

        static String decode(String text) {
            return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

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
    }
}
