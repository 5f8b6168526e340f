package com.squareup.util;

/** Booleans written as one byte (in a parcel): 1 for true, 0 for false. */
public final class Booleans {
  private Booleans() {
    throw new AssertionError();
  }

  public static byte toByte(boolean value) {
    return (byte) (value ? 1 : 0);
  }

  /** Any byte other than 0 reads as true. */
  public static boolean toBoolean(byte value) {
    return value != 0;
  }
}
