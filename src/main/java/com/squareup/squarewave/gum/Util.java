package com.squareup.squarewave.gum;

/** Functions for manipulating unsigned bytes. */
public class Util {
  /**
   * Interprets each byte in the provided array as unsigned and returns the equivalent hex encoded
   * String.
   */
  public static String unsignedBytesToHexString(final byte... data) {
    char[] c = new char[data.length * 2];
    int chars = 0;
    for (byte b : data) {
      // High nibble first in lowercase: 0x0A gives "0a" and -1 gives "ff"; the mask drops the sign
      // extension from the shift.
      c[chars++] = HEX_DIGITS.charAt((b >> 4) & 0x0f);
      c[chars++] = HEX_DIGITS.charAt(b & 0x0f);
    }
    return new String(c);
  }

  /**
   * Takes an array of bytes, reads them as an unsigned, little-endian number, then returns them as
   * a single long. For example, an array of {0x05, 0x69} would be interpreted as low byte 0x05,
   * high byte 0x69, and returned as a long with the value 0x6905. The array is reversed in place.
   *
   * <p>Uses {@link #unsignedBytesToLong} under the covers.
   *
   * @param bytes an array of up to 7 bytes to parse as an unsigned long
   * @return the long representation of an array of unsigned bytes
   * @throws IllegalArgumentException if the provided array is length 0 or is longer than 7
   */
  public static long unsignedBytesToLongLittleEndian(final byte[] bytes) {
    final int length = bytes.length;
    // Swaps in place, so the caller's array stays reversed; with an odd length the middle byte
    // stays put.
    for (int i = 0; i < length / 2; i++) {
      byte t = bytes[i];
      bytes[i] = bytes[length - i - 1];
      bytes[length - i - 1] = t;
    }

    return unsignedBytesToLong(bytes);
  }

  /**
   * Takes an array of bytes, reads them as an unsigned, big-endian number, then returns them as a
   * single long. For example, an array of {0x05, 0x69} would be interpreted as high byte 0x05, low
   * byte 0x69, and returned as a long with the value 0x0569.
   *
   * @param bytes an array of up to 7 bytes to parse as an unsigned long
   * @return the long representation of an array of unsigned bytes
   * @throws IllegalArgumentException if the provided array is length 0 or is longer than 7
   */
  public static long unsignedBytesToLong(final byte[] bytes) {
    if (bytes.length == 0) {
      throw new IllegalArgumentException("Can't convert a zero-length array");
    }
    // Seven bytes is 56 bits, so the result is at most 2^56 - 1 and never negative; an eighth byte
    // could set the sign bit.
    if (bytes.length > 7) {
      throw new IllegalArgumentException("Too many unsigned bytes to fit in a (signed) long");
    }

    long value = 0;
    for (byte b : bytes) {
      // For {0x05, 0x69}: first 0x05, then 0x05 << 8 | 0x69 = 0x0569.
      value = (value << 8) | unsignedByteToInt(b);
    }

    return value;
  }

  /**
   * @return an unsigned byte, interpreted as an int, which will be positive
   */
  public static int unsignedByteToInt(final byte b) {
    // For example, (byte) 0xF0 is -16 and gives 240.
    return b & 0xff;
  }

  private static final String HEX_DIGITS = "0123456789abcdef";
}
