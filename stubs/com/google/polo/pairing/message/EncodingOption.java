/*
 * Stand-in for com.google.polo.pairing.message.EncodingOption of the Polo pairing library: how the
 * pairing secret is shown and typed (a symbol alphabet and a number of symbols).
 */
package com.google.polo.pairing.message;

public final class EncodingOption {

  /** Symbol alphabets, with their number on the wire and the bits one symbol carries. */
  public enum EncodingType {
    ENCODING_UNKNOWN(0, 0),
    ENCODING_HEXADECIMAL(3, 4);

    private final int number;
    private final int bitsPerSymbol;

    EncodingType(int number, int bitsPerSymbol) {
      this.number = number;
      this.bitsPerSymbol = bitsPerSymbol;
    }

    public int getNumber() {
      return number;
    }

    public int getBitsPerSymbol() {
      return bitsPerSymbol;
    }

    public static EncodingType forNumber(int number) {
      for (EncodingType type : values()) {
        if (type.number == number) {
          return type;
        }
      }
      return ENCODING_UNKNOWN;
    }
  }

  private final EncodingType mType;

  private final int mSymbolLength;

  public EncodingOption(EncodingType type, int symbolLength) {
    mType = type;
    mSymbolLength = symbolLength;
  }

  public EncodingType getType() {
    return mType;
  }

  public int getSymbolLength() {
    return mSymbolLength;
  }

  /** Bytes of secret this encoding carries; 0 where the symbols do not fill whole bytes. */
  public int getSecretLength() {
    int bits = mType.getBitsPerSymbol() * mSymbolLength;
    return bits % 8 == 0 ? bits / 8 : 0;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof EncodingOption)) {
      return false;
    }
    EncodingOption option = (EncodingOption) other;
    return mType == option.mType && mSymbolLength == option.mSymbolLength;
  }

  @Override
  public int hashCode() {
    return mType.hashCode() * 31 + mSymbolLength;
  }

  @Override
  public String toString() {
    return mType + "/" + mSymbolLength;
  }
}
