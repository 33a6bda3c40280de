/*
 * Builds the device-side stack over a pair of streams: a RemoteWireAdapter handles the wire, and a
 * DeviceMessageAdapter on top of it answers incoming messages and sends outgoing ones.
 */
package com.google.anymote.common;

import com.google.anymote.device.DeviceAdapter;
import com.google.anymote.device.DeviceMessageAdapter;
import com.google.anymote.device.MessageReceiver;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Factory for getting a DeviceAdapter.
 */
public final class AnymoteFactory {

  private AnymoteFactory() {
    // Throwing here means even a reflective construction fails, since only the static method is
    // meant to be used.
    throw new IllegalStateException("Should not instantiate");
  }

  /**
   * Return a DeviceAdapter.
   */
  public static DeviceAdapter getDeviceAdapter(MessageReceiver messageReceiver, InputStream in,
      OutputStream out, final RemoteConfig remoteConfig, ErrorListener errorListener) {

    RemoteWireAdapter remoteWireAdapter = new RemoteWireAdapter(in, out, errorListener);
    DeviceMessageAdapter deviceMessageAdapter = new DeviceMessageAdapter(messageReceiver,
        remoteWireAdapter, remoteConfig);
    // The adapter is registered as listener before the receiving thread starts, so it is in place
    // from the thread's first message.
    remoteWireAdapter.setMessageListener(deviceMessageAdapter);
    remoteWireAdapter.startReceivingThread();

    return deviceMessageAdapter;

  }

}
