package netutil

import java.net.InetAddress
import network.toIpAddressString

/** The mirroring controller's name for network.toIpAddressString. */
object AddressUtils {
    @JvmStatic
    fun hostAddressOf(address: InetAddress): String? = address.toIpAddressString()
}
