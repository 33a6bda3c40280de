/*
 * Stand-in for com.google.polo.wire.WireFormat of the Polo pairing library: the encodings a
 * pairing connection can use, each giving the wire interface for a pairing context.
 */
package com.google.polo.wire;

import com.google.polo.pairing.PairingContext;
import com.google.polo.wire.protobuf.ProtobufWireAdapter;

public enum WireFormat {
  PROTOCOL_BUFFERS;

  public PoloWireInterface getWireInterface(PairingContext context) {
    return new ProtobufWireAdapter(context.getPeerInputStream(), context.getPeerOutputStream());
  }
}
