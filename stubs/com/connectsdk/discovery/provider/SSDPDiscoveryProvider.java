/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the discovery provider of
 * SSDP (UPnP M-SEARCH): the way DLNA renderers, Roku, webOS TVs and DIAL devices are found.
 * Each search sends, for each registered service's search target (its DISCOVERY_FILTER, e.g.
 * "roku:ecp"), an M-SEARCH over UDP to port 1900 of each host DiscoveryManager names, and reads
 * the answers (LOCATION, ST, USN) for a while. For each answer whose ST is a registered target it
 * fetches the UPnP device description at LOCATION over HTTP (friendlyName, manufacturer,
 * modelName) and reports the service with the IP address the answer came from and the port of
 * LOCATION.
 */
package com.connectsdk.discovery.provider;

import android.content.Context;
import android.util.Log;

import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSDPDiscoveryProvider extends DiscoveryProvider {
    private static final String TAG = "ConnectSDK";
    static final int SSDP_PORT = 1900;
    /** How long the answers to one search are read. */
    static final int ANSWER_WAIT_MS = 1_500;
    private static final int HTTP_TIMEOUT_MS = 3_000;

    public SSDPDiscoveryProvider(Context context) {
        super(context);
    }

    @Override
    protected void search(List<String> hosts, Map<String, Class<? extends DeviceService>> filters)
            throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String host : hosts) {
                InetAddress address;
                try {
                    address = InetAddress.getByName(host);
                } catch (IOException e) {
                    Log.w(TAG, "SSDP: unknown host " + host);
                    continue;
                }
                for (String searchTarget : filters.keySet()) {
                    byte[] request = mSearch(host, searchTarget).getBytes(StandardCharsets.US_ASCII);
                    socket.send(new DatagramPacket(request, request.length, address, SSDP_PORT));
                }
            }
            long deadline = System.currentTimeMillis() + ANSWER_WAIT_MS;
            byte[] buffer = new byte[8192];
            while (isRunning()) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                handleAnswer(answer, packet.getAddress().getHostAddress(), filters);
            }
        }
    }

    /** An M-SEARCH request for one search target, addressed to one host. */
    static String mSearch(String host, String searchTarget) {
        return "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + host + ":" + SSDP_PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 1\r\n"
                + "ST: " + searchTarget + "\r\n"
                + "USER-AGENT: Android UPnP/1.1 ConnectSDK/1.0\r\n"
                + "\r\n";
    }

    private void handleAnswer(String answer, String ipAddress, Map<String, Class<? extends DeviceService>> filters) {
        String[] lines = answer.split("\r?\n");
        if (lines.length == 0 || !lines[0].startsWith("HTTP/1.1 200")) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT),
                        lines[i].substring(colon + 1).trim());
            }
        }
        String searchTarget = headers.get("ST");
        String location = headers.get("LOCATION");
        Class<? extends DeviceService> serviceClass = searchTarget == null ? null : filters.get(searchTarget);
        if (serviceClass == null || location == null) {
            return;
        }
        URL url;
        String xml;
        try {
            url = new URL(location);
            xml = fetch(url);
        } catch (IOException e) {
            Log.w(TAG, "SSDP: cannot read the description at " + location + ": " + e);
            return;
        }
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        ServiceDescription description = new ServiceDescription(serviceIdOf(serviceClass), ipAddress, port);
        description.setFriendlyName(element(xml, "friendlyName"));
        description.setManufacturer(element(xml, "manufacturer"));
        description.setModelName(element(xml, "modelName"));
        description.setLocationXML(xml);
        serviceFound(description);
    }

    private static String fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(HTTP_TIMEOUT_MS);
        connection.setReadTimeout(HTTP_TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** The text of the first element of that name (with or without a namespace prefix), or null. */
    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + name + ">")
                .matcher(xml);
        if (!matcher.find()) {
            return null;
        }
        String text = matcher.group(1).trim()
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
        return text.isEmpty() ? null : text;
    }
}
