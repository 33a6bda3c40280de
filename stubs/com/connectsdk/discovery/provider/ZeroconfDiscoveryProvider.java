/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the discovery provider of
 * Zeroconf (mDNS/DNS-SD): the way Garralia TVs ("_viziocast._tcp") and Android TVs
 * ("_androidtvremote._tcp", "_androidtvremote2._tcp") are found. Each search sends, for each
 * registered service's type (its DISCOVERY_FILTER), a DNS query for the type's PTR records as
 * unicast DNS over UDP to port 5353 of each host DiscoveryManager names, and reads the answers
 * for a while. Each service instance answered (PTR, with its SRV, TXT and A records) is reported
 * with the instance's name (or the name its TXT record announces: "fn" or "n"), the model its
 * TXT record announces ("md"), the address of its A record (else the address the answer came
 * from) and the port of its SRV record.
 */
package com.connectsdk.discovery.provider;

import android.content.Context;
import android.util.Log;

import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZeroconfDiscoveryProvider extends DiscoveryProvider {
    private static final String TAG = "ConnectSDK";
    static final int MDNS_PORT = 5353;
    /** How long the answers to one search are read. */
    static final int ANSWER_WAIT_MS = 1_500;
    private int queryId;

    public ZeroconfDiscoveryProvider(Context context) {
        super(context);
    }

    @Override
    protected void search(List<String> hosts, Map<String, Class<? extends DeviceService>> filters)
            throws IOException {
        Map<String, Class<? extends DeviceService>> byType = new HashMap<>();
        for (Map.Entry<String, Class<? extends DeviceService>> entry : filters.entrySet()) {
            byType.put(normalise(entry.getKey()), entry.getValue());
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String host : hosts) {
                InetAddress address;
                try {
                    address = InetAddress.getByName(host);
                } catch (IOException e) {
                    Log.w(TAG, "DNS-SD: unknown host " + host);
                    continue;
                }
                for (String serviceType : filters.keySet()) {
                    queryId = (queryId + 1) & 0xffff;
                    byte[] query = DnsMessage.query(queryId, serviceType, DnsMessage.TYPE_PTR);
                    socket.send(new DatagramPacket(query, query.length, address, MDNS_PORT));
                }
            }
            long deadline = System.currentTimeMillis() + ANSWER_WAIT_MS;
            byte[] buffer = new byte[9000];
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
                handleAnswer(DnsMessage.records(packet.getData(), packet.getLength()),
                        packet.getAddress().getHostAddress(), byType);
            }
        }
    }

    /** A DNS name in lower case with its final dot. */
    private static String normalise(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".") ? lower : lower + ".";
    }

    private void handleAnswer(List<DnsMessage.Record> records, String sourceAddress,
                              Map<String, Class<? extends DeviceService>> byType) {
        for (DnsMessage.Record ptr : records) {
            if (ptr.type != DnsMessage.TYPE_PTR || ptr.target == null) {
                continue;
            }
            String serviceType = normalise(ptr.name);
            Class<? extends DeviceService> serviceClass = byType.get(serviceType);
            if (serviceClass == null) {
                continue;
            }
            String instance = ptr.target;
            DnsMessage.Record srv = find(records, DnsMessage.TYPE_SRV, instance);
            if (srv == null) {
                continue;
            }
            DnsMessage.Record txt = find(records, DnsMessage.TYPE_TXT, instance);
            DnsMessage.Record a = find(records, DnsMessage.TYPE_A, srv.target);
            String ipAddress = a != null && a.address != null ? a.address : sourceAddress;

            String name = instance;
            if (normalise(instance).endsWith("." + serviceType)) {
                name = instance.substring(0, instance.length() - serviceType.length() - 1);
            }
            String modelName = null;
            if (txt != null) {
                if (txt.text.containsKey("fn")) {
                    name = txt.text.get("fn");
                } else if (txt.text.containsKey("n")) {
                    name = txt.text.get("n");
                }
                modelName = txt.text.get("md");
            }
            ServiceDescription description = new ServiceDescription(serviceIdOf(serviceClass), ipAddress, srv.port);
            description.setFriendlyName(name);
            description.setModelName(modelName);
            serviceFound(description);
        }
    }

    private static DnsMessage.Record find(List<DnsMessage.Record> records, int type, String name) {
        if (name == null) {
            return null;
        }
        for (DnsMessage.Record record : records) {
            if (record.type == type && normalise(record.name).equals(normalise(name))) {
                return record;
            }
        }
        return null;
    }
}
