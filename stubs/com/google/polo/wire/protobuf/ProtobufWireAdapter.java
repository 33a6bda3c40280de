/*
 * Stand-in for com.google.polo.wire.protobuf.ProtobufWireAdapter of the Polo pairing library:
 * pairing messages as protocol buffers (protobuf-javalite's coded streams). Each message goes as a
 * 4-byte big-endian length, then an outer message: protocol_version = 1 (varint), status = 2
 * (varint), type = 3 (varint), payload = 4 (bytes).
 */
package com.google.polo.wire.protobuf;

import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.wire.PoloWireInterface;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProtobufWireAdapter implements PoloWireInterface {

  public static final int PROTOCOL_VERSION = 1;

  private final DataInputStream mInput;

  private final DataOutputStream mOutput;

  public ProtobufWireAdapter(InputStream input, OutputStream output) {
    mInput = new DataInputStream(input);
    mOutput = new DataOutputStream(output);
  }

  @Override
  public void sendMessage(PoloMessage message) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream outer = CodedOutputStream.newInstance(bytes);
    outer.writeUInt32(1, PROTOCOL_VERSION);
    outer.writeEnum(2, message.getStatus());
    outer.writeEnum(3, message.getType());
    outer.writeByteArray(4, message.getPayload());
    outer.flush();
    byte[] body = bytes.toByteArray();
    synchronized (mOutput) {
      mOutput.writeInt(body.length);
      mOutput.write(body);
      mOutput.flush();
    }
  }

  @Override
  public PoloMessage getNextMessage() throws IOException {
    int length = mInput.readInt();
    if (length < 0 || length > 65536) {
      throw new IOException("Bad pairing message length " + length);
    }
    byte[] body = new byte[length];
    mInput.readFully(body);
    CodedInputStream outer = CodedInputStream.newInstance(body);
    int version = 0;
    int status = 0;
    int type = 0;
    byte[] payload = new byte[0];
    while (true) {
      int tag = outer.readTag();
      if (tag == 0) {
        break;
      }
      switch (tag) {
        case (1 << 3): version = outer.readUInt32(); break;
        case (2 << 3): status = outer.readEnum(); break;
        case (3 << 3): type = outer.readEnum(); break;
        case (4 << 3) | 2: payload = outer.readByteArray(); break;
        default: outer.skipField(tag); break;
      }
    }
    if (version != PROTOCOL_VERSION) {
      throw new IOException("Unsupported pairing protocol version " + version);
    }
    return new PoloMessage(type, status, payload);
  }
}
