package com.google.anymote.device;

/**
 * Interface for receiving messages from the DeviceMessageAdapter.
 */
public interface MessageReceiver {

  /**
   * Called with a context and a message string.
   */
  void onData(String context, String message);

}
