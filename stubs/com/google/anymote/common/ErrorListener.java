/*
 * Stand-in for com.google.anymote.common.ErrorListener of the Anymote protocol library: told when
 * the connection to the TV fails while sending or receiving.
 */
package com.google.anymote.common;

public interface ErrorListener {

  /** The connection failed with an I/O error; the wire adapter has stopped. */
  void onIoError(String message, Throwable exception);

}
