package com.google.anymote.common;

import com.google.anymote.RemoteProto;

/**
 * The interface for receiving and sending on the wire to the other side of the connection.
 */
public interface WireAdapter {
  /**
   * Sends a RemoteMessage to the other side.
   */
  void sendRemoteMessage(RemoteProto.RemoteMessage msg);
  
  /**
   * Listens for an incoming message from the other side.
   */
  boolean getNextRemoteMessage();

  /**
   * Shutsdown the connection.
   */
  void stop();
}
