/*
 * Stand-in for com.google.polo.pairing.PairingListener of the Polo pairing library: what a pairing
 * session tells its user, and where it asks for the secret.
 */
package com.google.polo.pairing;

public interface PairingListener {

  enum LogLevel {
    LOG_DEBUG,
    LOG_INFO,
    LOG_ERROR
  }

  void onSessionCreated(PairingSession session);

  /**
   * This side types the secret that the other side shows: get it from the user and give it to
   * {@link PairingSession#setSecret(byte[])} (the session waits for it).
   */
  void onPerformInputDeviceRole(PairingSession session);

  /** This side shows the secret (gamma) for the other side to type. */
  void onPerformOutputDeviceRole(PairingSession session, byte[] gamma);

  void onSessionEnded(PairingSession session);

  void onLogMessage(LogLevel level, String message);
}
