/*
 * Stand-in for com.google.polo.pairing.PairingSession of the Polo pairing library: the pairing
 * exchange over a PairingContext. Both sides offer the secret encodings they can show (output) and
 * type (input), agree on one encoding and on who types, and the typed secret proves that both ends
 * see the same certificates: the secret is a check part followed by a nonce, and alpha =
 * SHA-256(client RSA modulus, client exponent, server modulus, server exponent, nonce) must begin
 * with the check part; the input side then sends alpha and the output side acknowledges it.
 *
 * Message bodies (protocol buffers): pairing request {service_name = 1, client_name = 2};
 * pairing request ack {server_name = 1}; options {input_encodings = 1, output_encodings = 2
 * (repeated encodings), preferred_role = 3}; encoding {type = 1, symbol_length = 2};
 * configuration {encoding = 1, client_role = 2}; configuration ack {}; secret and secret ack
 * {secret = 1}. Roles: input 1, output 2.
 */
package com.google.polo.pairing;

import com.google.polo.exception.PoloException;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.wire.PoloWireInterface;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class PairingSession {

  static final int ROLE_INPUT = 1;
  static final int ROLE_OUTPUT = 2;

  private static final byte[] NO_SECRET = new byte[0];

  protected final PoloWireInterface mWire;

  protected final PairingContext mContext;

  protected final List<EncodingOption> mInputEncodings = new ArrayList<>();

  protected final List<EncodingOption> mOutputEncodings = new ArrayList<>();

  protected PairingListener mListener;

  private final LinkedBlockingQueue<byte[]> mSecrets = new LinkedBlockingQueue<>();

  private volatile boolean mWaitingForSecret;

  private volatile boolean mTornDown;

  protected PairingSession(PoloWireInterface wire, PairingContext context) {
    mWire = wire;
    mContext = context;
  }

  /** An encoding in which this side can type a secret. */
  public void addInputEncoding(EncodingOption encoding) {
    mInputEncodings.add(encoding);
  }

  /** An encoding in which this side can show a secret. */
  public void addOutputEncoding(EncodingOption encoding) {
    mOutputEncodings.add(encoding);
  }

  /**
   * Runs the whole exchange and tells the listener along the way. True when both sides are paired;
   * false when the secret was wrong, the other side refused, or the session was torn down.
   */
  public abstract boolean doPair(PairingListener listener) throws PoloException;

  /**
   * The secret the user typed, for a session waiting in the input role. False when the session
   * is not waiting for one.
   */
  public boolean setSecret(byte[] secret) {
    if (!mWaitingForSecret || mTornDown) {
      return false;
    }
    mSecrets.offer(secret == null ? NO_SECRET : secret);
    return true;
  }

  /** Ends the session: the connection closes and a wait for the secret ends unpaired. */
  public void teardown() {
    mTornDown = true;
    mSecrets.offer(NO_SECRET);
    mContext.close();
  }

  public boolean isTornDown() {
    return mTornDown;
  }

  protected final void log(PairingListener.LogLevel level, String message) {
    if (mListener != null) {
      mListener.onLogMessage(level, message);
    }
  }

  /** From here on setSecret is taken (the listener may give the secret before waitForSecret). */
  protected final void expectSecret() {
    mWaitingForSecret = true;
  }

  /** Blocks until the user's secret arrives; null when the session was torn down meanwhile. */
  protected final byte[] waitForSecret() {
    try {
      while (!mTornDown) {
        byte[] secret = mSecrets.take();
        if (!mTornDown) {
          return secret;
        }
      }
      return null;
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    } finally {
      mWaitingForSecret = false;
    }
  }

  protected final void send(int type, byte[] payload) throws IOException {
    mWire.sendMessage(new PoloMessage(type, PoloMessage.STATUS_OK, payload));
  }

  protected final void sendError(int status) {
    try {
      mWire.sendMessage(new PoloMessage(0, status, null));
    } catch (IOException e) {
      log(PairingListener.LogLevel.LOG_ERROR, "Sending the error status failed: " + e);
    }
  }

  /** The next message, which must have the given type and an OK status. */
  protected final PoloMessage receive(int type) throws IOException, PoloException {
    PoloMessage message = mWire.getNextMessage();
    if (message.getStatus() == PoloMessage.STATUS_BAD_SECRET) {
      throw new BadSecretException();
    }
    if (message.getStatus() != PoloMessage.STATUS_OK) {
      throw new PoloException("The other side answered status " + message.getStatus());
    }
    if (message.getType() != type) {
      throw new PoloException("Expected message type " + type + ", got " + message.getType());
    }
    return message;
  }

  /** alpha for the nonce, from both sides' certificates. */
  protected final byte[] computeAlpha(byte[] nonce) throws PoloException {
    RSAPublicKey clientKey = rsaKey(mContext.getClientCertificate());
    RSAPublicKey serverKey = rsaKey(mContext.getServerCertificate());
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(unsignedBytes(clientKey.getModulus()));
      digest.update(unsignedBytes(clientKey.getPublicExponent()));
      digest.update(unsignedBytes(serverKey.getModulus()));
      digest.update(unsignedBytes(serverKey.getPublicExponent()));
      digest.update(nonce);
      return digest.digest();
    } catch (NoSuchAlgorithmException e) {
      throw new PoloException("No SHA-256", e);
    }
  }

  private static RSAPublicKey rsaKey(Certificate certificate) throws PoloException {
    PublicKey key = certificate.getPublicKey();
    if (!(key instanceof RSAPublicKey)) {
      throw new PoloException("Pairing needs RSA certificates, got " + key.getAlgorithm());
    }
    return (RSAPublicKey) key;
  }

  private static byte[] unsignedBytes(BigInteger value) {
    byte[] bytes = value.abs().toByteArray();
    int start = 0;
    while (start < bytes.length - 1 && bytes[start] == 0) {
      start++;
    }
    return Arrays.copyOfRange(bytes, start, bytes.length);
  }

  /** The secret's check part has this many bytes; the rest is the nonce. */
  protected static int checkLength(int secretLength) {
    return secretLength / 2;
  }

  /** Raised inside the exchange when the other side rejects the secret. */
  static final class BadSecretException extends PoloException {
    BadSecretException() {
      super("The other side rejected the secret");
    }
  }

  // Message bodies.

  interface FieldWriter {
    void write(CodedOutputStream output) throws IOException;
  }

  static byte[] encode(FieldWriter writer) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
    writer.write(output);
    output.flush();
    return bytes.toByteArray();
  }

  static byte[] encodeEncoding(final EncodingOption option) throws IOException {
    return encode(new FieldWriter() {
      @Override
      public void write(CodedOutputStream output) throws IOException {
        output.writeEnum(1, option.getType().getNumber());
        output.writeUInt32(2, option.getSymbolLength());
      }
    });
  }

  static EncodingOption decodeEncoding(byte[] data) throws IOException {
    CodedInputStream input = CodedInputStream.newInstance(data);
    int type = 0;
    int length = 0;
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == (1 << 3)) {
        type = input.readEnum();
      } else if (tag == (2 << 3)) {
        length = input.readUInt32();
      } else {
        input.skipField(tag);
      }
    }
    return new EncodingOption(EncodingOption.EncodingType.forNumber(type), length);
  }

  /** Reads the encodings of an options body: index 0 input, index 1 output. */
  static List<List<EncodingOption>> decodeOptions(byte[] data) throws IOException {
    List<EncodingOption> input = new ArrayList<>();
    List<EncodingOption> output = new ArrayList<>();
    CodedInputStream in = CodedInputStream.newInstance(data);
    while (true) {
      int tag = in.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == ((1 << 3) | 2)) {
        input.add(decodeEncoding(in.readByteArray()));
      } else if (tag == ((2 << 3) | 2)) {
        output.add(decodeEncoding(in.readByteArray()));
      } else {
        in.skipField(tag);
      }
    }
    List<List<EncodingOption>> both = new ArrayList<>();
    both.add(input);
    both.add(output);
    return both;
  }

  /** The bytes field 1 of a body (the secret of secret and secret ack, a name of the others). */
  static byte[] decodeField1Bytes(byte[] data) throws IOException {
    CodedInputStream input = CodedInputStream.newInstance(data);
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return new byte[0];
      }
      if (tag == ((1 << 3) | 2)) {
        return input.readByteArray();
      }
      input.skipField(tag);
    }
  }
}
