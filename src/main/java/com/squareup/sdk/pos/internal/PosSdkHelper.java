/*
 * Static helpers for argument null checks and for writing bytes as colon-separated uppercase hex.
 */
package com.squareup.sdk.pos.internal;

import java.util.Locale;

public class PosSdkHelper {
  public static <T> T nonNull(T object, String name) {
    if (object == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return object;
  }

  /**
   * Each byte becomes two hex digits joined by colons, so {0x0A, 0xFF} gives "0A:FF" and an empty
   * array gives an empty string.
   */
  public static String bytesToHexString(byte[] input) {
    StringBuilder hex = new StringBuilder(input.length * 3);
    for (int i = 0, length = input.length; i < length; i++) {
      int b = input[i] & 0xFF; // Mask the sign bit
      if (b < 0x10) {
        hex.append('0');
      }
      hex.append(Integer.toHexString(b).toUpperCase(Locale.US));
      if (i != length - 1) {
        hex.append(':');
      }
    }
    return hex.toString();
  }

  private PosSdkHelper() {
    throw new AssertionError();
  }
}
