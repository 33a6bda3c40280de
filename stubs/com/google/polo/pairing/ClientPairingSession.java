/*
 * Stand-in for com.google.polo.pairing.ClientPairingSession of the Polo pairing library: the
 * client side of the pairing exchange (see PairingSession), asking a TV to pair with a service name
 * and this remote's name. Without a TV at the other end the exchange fails: doPair throws on a
 * broken connection and returns false on a wrong secret or a refusal.
 */
package com.google.polo.pairing;

import com.google.polo.exception.PoloException;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.wire.PoloWireInterface;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public final class ClientPairingSession extends PairingSession {

  private final String mServiceName;

  private final String mClientName;

  private String mServerName;

  public ClientPairingSession(PoloWireInterface wire, PairingContext context, String serviceName,
      String clientName) {
    super(wire, context);
    mServiceName = serviceName;
    mClientName = clientName;
  }

  @Override
  public boolean doPair(PairingListener listener) throws PoloException {
    mListener = listener;
    listener.onSessionCreated(this);
    try {
      return exchange(listener);
    } catch (BadSecretException e) {
      log(PairingListener.LogLevel.LOG_ERROR, e.getMessage());
      return false;
    } catch (IOException e) {
      if (isTornDown()) {
        return false;
      }
      log(PairingListener.LogLevel.LOG_ERROR, "Pairing connection failed: " + e);
      throw new PoloException("Pairing connection failed", e);
    } catch (PoloException e) {
      if (isTornDown()) {
        return false;
      }
      log(PairingListener.LogLevel.LOG_ERROR, e.getMessage());
      throw e;
    } finally {
      listener.onSessionEnded(this);
    }
  }

  private boolean exchange(PairingListener listener) throws IOException, PoloException {
    send(PoloMessage.TYPE_PAIRING_REQUEST, encode(new FieldWriter() {
      @Override
      public void write(CodedOutputStream output) throws IOException {
        output.writeString(1, mServiceName);
        output.writeString(2, mClientName);
      }
    }));
    mServerName = new String(
        decodeField1Bytes(receive(PoloMessage.TYPE_PAIRING_REQUEST_ACK).getPayload()), "UTF-8");
    log(PairingListener.LogLevel.LOG_DEBUG, "Pairing with " + mServerName);

    send(PoloMessage.TYPE_OPTIONS, encode(new FieldWriter() {
      @Override
      public void write(CodedOutputStream output) throws IOException {
        for (EncodingOption option : mInputEncodings) {
          output.writeByteArray(1, encodeEncoding(option));
        }
        for (EncodingOption option : mOutputEncodings) {
          output.writeByteArray(2, encodeEncoding(option));
        }
        output.writeEnum(3, ROLE_INPUT);
      }
    }));
    List<List<EncodingOption>> serverOptions =
        decodeOptions(receive(PoloMessage.TYPE_OPTIONS).getPayload());

    // The client types the secret when the TV can show one of its input encodings; otherwise it
    // shows one the TV can type.
    int role = ROLE_INPUT;
    EncodingOption encoding = firstCommon(mInputEncodings, serverOptions.get(1));
    if (encoding == null) {
      role = ROLE_OUTPUT;
      encoding = firstCommon(mOutputEncodings, serverOptions.get(0));
    }
    if (encoding == null) {
      sendError(PoloMessage.STATUS_BAD_CONFIGURATION);
      throw new PoloException("No secret encoding that both sides support");
    }
    final EncodingOption chosen = encoding;
    final int clientRole = role;
    send(PoloMessage.TYPE_CONFIGURATION, encode(new FieldWriter() {
      @Override
      public void write(CodedOutputStream output) throws IOException {
        output.writeByteArray(1, encodeEncoding(chosen));
        output.writeEnum(2, clientRole);
      }
    }));
    receive(PoloMessage.TYPE_CONFIGURATION_ACK);

    int secretLength = chosen.getSecretLength();
    int checkLength = checkLength(secretLength);
    if (role == ROLE_INPUT) {
      expectSecret();
      listener.onPerformInputDeviceRole(this);
      byte[] secret = waitForSecret();
      if (secret == null) {
        return false;
      }
      if (secret.length != secretLength) {
        log(PairingListener.LogLevel.LOG_ERROR, "The secret has " + secret.length
            + " bytes, the encoding " + secretLength);
        sendError(PoloMessage.STATUS_BAD_SECRET);
        return false;
      }
      final byte[] alpha =
          computeAlpha(Arrays.copyOfRange(secret, checkLength, secret.length));
      if (!Arrays.equals(Arrays.copyOfRange(alpha, 0, checkLength),
          Arrays.copyOfRange(secret, 0, checkLength))) {
        log(PairingListener.LogLevel.LOG_ERROR, "The secret does not match the certificates");
        sendError(PoloMessage.STATUS_BAD_SECRET);
        return false;
      }
      send(PoloMessage.TYPE_SECRET, secretBody(alpha));
      byte[] acknowledged = decodeField1Bytes(receive(PoloMessage.TYPE_SECRET_ACK).getPayload());
      return Arrays.equals(alpha, acknowledged);
    }

    byte[] nonce = new byte[secretLength - checkLength];
    new SecureRandom().nextBytes(nonce);
    byte[] alpha = computeAlpha(nonce);
    byte[] gamma = new byte[secretLength];
    System.arraycopy(alpha, 0, gamma, 0, checkLength);
    System.arraycopy(nonce, 0, gamma, checkLength, nonce.length);
    listener.onPerformOutputDeviceRole(this, gamma);
    byte[] typed = decodeField1Bytes(receive(PoloMessage.TYPE_SECRET).getPayload());
    if (!Arrays.equals(alpha, typed)) {
      sendError(PoloMessage.STATUS_BAD_SECRET);
      return false;
    }
    send(PoloMessage.TYPE_SECRET_ACK, secretBody(alpha));
    return true;
  }

  private static byte[] secretBody(final byte[] alpha) throws IOException {
    return encode(new FieldWriter() {
      @Override
      public void write(CodedOutputStream output) throws IOException {
        output.writeByteArray(1, alpha);
      }
    });
  }

  private static EncodingOption firstCommon(List<EncodingOption> mine,
      List<EncodingOption> theirs) {
    for (EncodingOption option : mine) {
      if (theirs.contains(option) && option.getSecretLength() > 1) {
        return option;
      }
    }
    return null;
  }
}
