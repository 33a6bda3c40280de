/*
 * Stand-in for the message layer of the Polo pairing library: one pairing message as it goes on the
 * wire, its type, its status and its encoded body (see com.google.polo.pairing.PairingSession for
 * the bodies).
 */
package com.google.polo.pairing.message;

public final class PoloMessage {

  public static final int TYPE_PAIRING_REQUEST = 10;
  public static final int TYPE_PAIRING_REQUEST_ACK = 11;
  public static final int TYPE_OPTIONS = 20;
  public static final int TYPE_CONFIGURATION = 30;
  public static final int TYPE_CONFIGURATION_ACK = 31;
  public static final int TYPE_SECRET = 40;
  public static final int TYPE_SECRET_ACK = 41;

  public static final int STATUS_OK = 200;
  public static final int STATUS_ERROR = 400;
  public static final int STATUS_BAD_CONFIGURATION = 401;
  public static final int STATUS_BAD_SECRET = 402;

  private final int mType;

  private final int mStatus;

  private final byte[] mPayload;

  public PoloMessage(int type, int status, byte[] payload) {
    mType = type;
    mStatus = status;
    mPayload = payload == null ? new byte[0] : payload;
  }

  public int getType() {
    return mType;
  }

  public int getStatus() {
    return mStatus;
  }

  public byte[] getPayload() {
    return mPayload;
  }

  @Override
  public String toString() {
    return "PoloMessage(type " + mType + ", status " + mStatus + ", " + mPayload.length + " bytes)";
  }
}
