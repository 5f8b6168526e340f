package com.squareup.squarewave;

/**
 * Keeps the absolute values of the last 2^exp samples and their running sum, so the average is one
 * shift.
 */
public class AbsAverager {
  private final int[] buf;
  private final int exp;
  private int index;
  private int sum;

  public AbsAverager(int averageLength) {
    exp = averageLength;
    this.buf = new int[1 << averageLength];

    if (averageLength > 15) {
      throw new IllegalArgumentException("exp must be <= 15, but is " + averageLength);
    }
  }

  /**
   * Return true if it's time to recompute average
   */
  public boolean add(short element) {
    int position = element;
    // The short is widened to int first, so -32768 becomes 32768 without overflowing.
    if (position < 0) position = -position;
    sum = sum - buf[index] + position;
    buf[index++] = position;
    if (index == buf.length) {
      index = 0;
      return true;
    }
    return false;
  }

  /**
   * Only valid when enough data has been added to initialize the buffer
   */
  public int average() {
    // Shifting by exp divides by buf.length. For example, with exp 3 a sum of 80 gives 80 >> 3 =
    // 10.
    return sum >> exp;
  }

  public int length() {
    return buf.length;
  }
}
