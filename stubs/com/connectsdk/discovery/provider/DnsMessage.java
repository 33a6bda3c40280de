/*
 * Part of the ConnectSDK stand-in (com.connectsdk), which no registry serves: the little of DNS
 * (RFC 1035, with the DNS-SD records of RFC 6763) that the Zeroconf providers need: a query for
 * one name and type, and the records of an answer (PTR, SRV, TXT, A), with compressed names.
 */
package com.connectsdk.discovery.provider;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DnsMessage {
    static final int TYPE_A = 1;
    static final int TYPE_PTR = 12;
    static final int TYPE_TXT = 16;
    static final int TYPE_SRV = 33;
    static final int CLASS_IN = 1;

    /** One resource record of an answer; the fields its type has are set. */
    static final class Record {
        String name;
        int type;
        /** PTR: the name pointed at; SRV: the target host. */
        String target;
        /** SRV: the port. */
        int port;
        /** TXT: the key=value strings. */
        final Map<String, String> text = new LinkedHashMap<>();
        /** A: the address. */
        String address;
    }

    private DnsMessage() {
    }

    /** A standard query (one question) for the name and type. */
    static byte[] query(int id, String name, int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, id);
        writeShort(out, 0);      // flags: standard query
        writeShort(out, 1);      // one question
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, 0);
        writeName(out, name);
        writeShort(out, type);
        writeShort(out, CLASS_IN);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static void writeName(ByteArrayOutputStream out, String name) {
        for (String label : name.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
    }

    /** The records of every section of a response (answers, authority, additional). */
    static List<Record> records(byte[] data, int length) {
        List<Record> records = new ArrayList<>();
        if (length < 12 || (data[2] & 0x80) == 0) {
            return records;  // too short, or not a response
        }
        int questions = readShort(data, 4);
        int count = readShort(data, 6) + readShort(data, 8) + readShort(data, 10);
        int[] pos = {12};
        for (int i = 0; i < questions; i++) {
            readName(data, pos);
            pos[0] += 4;
        }
        for (int i = 0; i < count && pos[0] < length; i++) {
            Record record = new Record();
            record.name = readName(data, pos);
            record.type = readShort(data, pos[0]);
            int dataLength = readShort(data, pos[0] + 8);
            int start = pos[0] + 10;
            int end = start + dataLength;
            if (end > length) {
                break;
            }
            int[] at = {start};
            switch (record.type) {
                case TYPE_PTR:
                    record.target = readName(data, at);
                    break;
                case TYPE_SRV:
                    record.port = readShort(data, start + 4);
                    at[0] = start + 6;
                    record.target = readName(data, at);
                    break;
                case TYPE_TXT:
                    for (int p = start; p < end; ) {
                        int len = data[p] & 0xff;
                        String entry = new String(data, p + 1, Math.min(len, end - p - 1), StandardCharsets.UTF_8);
                        int eq = entry.indexOf('=');
                        if (!entry.isEmpty()) {
                            record.text.put(eq < 0 ? entry : entry.substring(0, eq), eq < 0 ? "" : entry.substring(eq + 1));
                        }
                        p += len + 1;
                    }
                    break;
                case TYPE_A:
                    if (dataLength == 4) {
                        try {
                            record.address = InetAddress.getByAddress(new byte[]{data[start], data[start + 1],
                                    data[start + 2], data[start + 3]}).getHostAddress();
                        } catch (UnknownHostException e) {
                            record.address = null;
                        }
                    }
                    break;
                default:
                    break;
            }
            records.add(record);
            pos[0] = end;
        }
        return records;
    }

    private static int readShort(byte[] data, int at) {
        return ((data[at] & 0xff) << 8) | (data[at + 1] & 0xff);
    }

    /** Reads a name at pos[0] (following compression pointers) and moves pos[0] past it. */
    private static String readName(byte[] data, int[] pos) {
        StringBuilder name = new StringBuilder();
        int p = pos[0];
        boolean jumped = false;
        for (int hops = 0; hops < 64 && p < data.length; hops++) {
            int len = data[p] & 0xff;
            if (len == 0) {
                p++;
                break;
            }
            if ((len & 0xc0) == 0xc0) {
                int pointer = ((len & 0x3f) << 8) | (data[p + 1] & 0xff);
                if (!jumped) {
                    pos[0] = p + 2;
                }
                jumped = true;
                p = pointer;
                continue;
            }
            name.append(new String(data, p + 1, len, StandardCharsets.UTF_8)).append('.');
            p += len + 1;
        }
        if (!jumped) {
            pos[0] = p;
        }
        return name.toString();
    }
}
