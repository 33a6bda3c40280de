package network

import java.net.Inet4Address
import java.net.InetAddress

/** The dotted IPv4 form of this address; null for other address kinds. */
fun InetAddress.toIpAddressString(): String? = (this as? Inet4Address)?.hostAddress
