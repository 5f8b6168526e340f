package com.squareup.squarewave;

/**
 * Calculates a moving average, efficiently.
 */
public class Averager {
  private final int[] window;
  private final int divisionShift;
  private int average;
  private int position;
  private long total;

  public Averager(int size) {
    this(size, 0);
  }

  /**
   * @param size the size of the averaging filter to use. Must be a power-of-two.
   * @param initialValue the starting value
   */
  public Averager(int size, int initialValue) {
    if (!MathUtil.isPowerOfTwo(size))
      throw new IllegalArgumentException("size must be a power of 2: " + size);

    window = new int[size];
    // Computes log2(size) for sizes of 2 and up. For example, 2 gives 1, 4 gives 2 and 8 gives 3.
    int log = size;
    int bitshift = 1;
    while (log > 2) {
      bitshift++;
      log >>= 1;
    }
    // Shift used in place of division for negative totals.
    divisionShift = bitshift;
    if (initialValue != 0) {
      reset(initialValue);
    }
  }

  public void reset(int initialValue) {
    for (int i = 0; i < window.length; i++) {
      window[i] = initialValue;
    }
    // Every slot holds the same value, so the average is exact at once and position can stay where
    // it is.
    total = window.length * initialValue;
    average = initialValue;
  }

  /**
   * Add a value, update the average. If the value is a signed integer, then the average will be
   * signed, too.
   * @return Averager
   */
  public Averager add(int sample) {
    // The oldest sample leaves the running total before the new one joins, so total always covers
    // exactly one window.
    total -= window[position];
    window[position] = sample;
    total += sample;
    position++;
    if (position == window.length) {
      position = 0;
    }

    if (total < 0) {
      // Negative totals round toward zero. For example, a total of -5 with size 4 gives -(6 >> 2)
      // = -1.
      average = (int) -((-total + 1) >> divisionShift);
    } else {
      // Adds half the window to round halves up. For example, a total of 6 with size 4 gives (6 +
      // 2) / 4 = 2.
      average = (int) (total + (window.length >> 1)) / window.length;
    }
    return this;
  }

  public int average() {
    return average;
  }
}
