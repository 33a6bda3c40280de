/*
 * Stand-in for com.google.polo.exception.PoloException of the Polo pairing library: a pairing
 * connection or protocol failure.
 */
package com.google.polo.exception;

public class PoloException extends Exception {

  public PoloException(String message) {
    super(message);
  }

  public PoloException(String message, Throwable cause) {
    super(message, cause);
  }
}
