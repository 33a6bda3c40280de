/*
 * Stand-in for com.google.polo.wire.PoloWireInterface of the Polo pairing library: sends and
 * receives pairing messages on the pairing connection.
 */
package com.google.polo.wire;

import com.google.polo.pairing.message.PoloMessage;

import java.io.IOException;

public interface PoloWireInterface {

  void sendMessage(PoloMessage message) throws IOException;

  /** Blocks for the next message; throws at the end of the stream. */
  PoloMessage getNextMessage() throws IOException;
}
