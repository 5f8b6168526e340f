/*
 * Small integer helpers built on bit tricks: bit and byte reversal, population count, power-of-two
 * and parity tests, and a relative-difference percentage.
 */
package com.squareup.squarewave;

public class MathUtil {
  public static int reverse(int i) {
    // Swaps adjacent bits, then 2-bit pairs, then nibbles; reverseBytes completes the 32-bit
    // reversal.
    i = (i & 0x55555555) << 1 | (i >> 1) & 0x55555555;
    i = (i & 0x33333333) << 2 | (i >> 2) & 0x33333333;
    i = (i & 0x0f0f0f0f) << 4 | (i >> 4) & 0x0f0f0f0f;
    return reverseBytes(i);
  }

  public static int reverseBytes(int i) {
    // For example 0x12345678 becomes 0x78563412.
    return ((i << 24)) | ((i & 0xff00) << 8) | ((i >>> 8) & 0xff00) | (i >>> 24);
  }

  public static int percentageChange(int actual, int target) {
    if (actual == 0) {
      if (target == 0)
        return 0;
      else
        return Integer.MAX_VALUE;
    }
    // Difference relative to actual, truncated: actual 50 and target 60 give 100 * 10 / 50 = 20.
    return (100 * Math.abs(target - actual)) / Math.abs(actual);
  }

  /**
   * Same as {@link #percentageChange}.
   */
  public static int percentError(int x, int y) {
    return percentageChange(x, y);
  }

  public static int bitCount(int i) {
    i = i - ((i >> 1) & 0x55555555);
    i = (i & 0x33333333) + ((i >> 2) & 0x33333333);
    i = (i + (i >> 4)) & 0x0f0f0f0f;
    i = i + (i >> 8);
    i = i + (i >> 16);
    return i & 0x3f;
  }

  public static boolean isOdd(int n) {
    return (n & 1) != 0;
  }

  public static boolean isPowerOfTwo(int n) {
    // -n & n keeps only the lowest set bit, which equals a positive n only when n has a single
    // bit: 8 passes, 12 (lowest bit 4) fails.
    return ((-n) & n) == n;
  }
}
