package com.bumptech.glide

import com.connectsdk.device.ConnectableDevice

/** R8 name of the device-kind checks the mirror screen calls: i1 is a Roku, V0 a Fire TV. */
object d_2 {
    @JvmStatic
    fun i1(device: ConnectableDevice): Boolean = DeviceSupport.isRoku(device)

    @JvmStatic
    fun V0(device: ConnectableDevice): Boolean = DeviceSupport.isFireTv(device)
}
