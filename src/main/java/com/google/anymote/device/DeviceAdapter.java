package com.google.anymote.device;

import com.google.anymote.RemoteProto;

/**
 * The interface for communication with the remote client.
 */
public interface DeviceAdapter {
  /**
   * Tells the remote client to launch an app.
   */
  void sendLaunchApp(String packageName);

  /**
   * Tells the remote client to send a key event.
   */
  void sendKeyEvent(RemoteProto.RemoteKeyCode code, RemoteProto.RemoteDirection direction);

  /**
   * Stops the connection with the client.
   */
  void stop();
}
