package com.squareup.squarewave.o1;

import java.util.Arrays;

/**
 * Gives a threshold for each sample of a swipe's derivative. The derivative is cut into
 * NUM_WINDOWS equal windows, and each window gets a value from an iterative two-group split. The
 * window's sorted values are divided into a low part and a high part, and the divider moves to the
 * midpoint of the two parts' averages until it settles. sortedSamples and divider hold the state
 * of the window being processed, so they are only meaningful during computeThreshold.
 */
public class VariableThreshold implements Threshold {
  private static final int NUM_WINDOWS = 20;

  private final short[] thresholds;
  private final int windowSize;

  private short[] sortedSamples;  // Sorted copy of the window being processed.
  private int divider;  // Location of the division point, relative to sortedSamples.

  public VariableThreshold(O1Swipe swipe) {
    short[] derivatives = swipe.getDerivative();
    // Integer division drops the remainder; getValue gives those last samples the final window's
    // threshold. If there are fewer than 20 derivatives, windowSize is 0 and every threshold stays
    // 0.
    windowSize = derivatives.length / NUM_WINDOWS;
    thresholds = new short[NUM_WINDOWS];
    for (int i = 0; i < NUM_WINDOWS; i++) {
      int start = i * windowSize;
      int end = Math.min(derivatives.length, start + windowSize);
      if (start == end) {
        break;  // Ran out of samples.
      }
      thresholds[i] = computeThreshold(derivatives, start, end);
    }
  }

  private short computeThreshold(short[] samples, int start, int end) {
    if (start == end - 1) {
      return samples[start];  // Can't sort or divide just one sample...
    }

    sortedSamples = new short[end - start];
    System.arraycopy(samples, start, sortedSamples, 0, sortedSamples.length);
    Arrays.sort(sortedSamples);

    // Start by splitting at the middle, then move the split to the midpoint of both
    // halves' averages until it settles.
    divider = sortedSamples.length >> 1;

    int numMismatched = Integer.MAX_VALUE;
    short left = averageLeft();
    short right = averageRight();
    while (numMismatched > 2) {
      int oldDivider = divider;
      // The + runs before >>, so this is the mean of the two averages. Example: sorted
      // {0,0,0,10,10,10} starts with divider 3, averages 0 and 10, center 5. indexAt(5) returns 3,
      // the divider does not move, and the threshold is 5.
      short center = (short) (left + right >> 1);
      divider = indexAt(center);
      // The loop stops once the divider moves by 2 or fewer positions.
      numMismatched = Math.abs(divider - oldDivider);
      left = averageLeft();
      right = averageRight();
    }
    return (short) (left + right >> 1);
  }

  /**
   * Binary search that returns the index of a value equal to boundary, or else the last index
   * probed, which is next to where boundary would be inserted. The result is always between 0 and
   * length-1.
   */
  private int indexAt(short boundary) {
    int start = 0;
    int end = sortedSamples.length-  1;

    int index = 0;
    while (end >= start) {
      index = (start + end) >> 1;
      if (sortedSamples[index] < boundary) {
        start = index + 1;
      } else if (sortedSamples[index] > boundary) {
        end = index - 1;
      } else {
        break;
      }
    }

    return index;
  }

  private short averageLeft() {
    // With no left half, the smallest value is used so there is no division by zero.
    if (divider == 0) {
      return sortedSamples[0];
    }

    long sum = 0;
    for (int i = 0; i < divider; i++) {
      sum += sortedSamples[i];
    }
    return (short) (sum / divider);
  }

  private short averageRight() {
    long sum = 0;
    for (int i = divider; i < sortedSamples.length; i++) {
      sum += sortedSamples[i];
    }
    // divider never goes past the last index, so the right half has at least one value.
    return (short) (sum / (sortedSamples.length - divider));
  }

  @Override public short getValue(int sampleIndex) {
    // Indices past the last full window are clamped to the final threshold.
    int windowIndex = sampleIndex / windowSize;
    if (windowIndex >= thresholds.length) {
      windowIndex = thresholds.length - 1;
    }
    return thresholds[windowIndex];
  }

  public int getWindowSize() {
    return windowSize;
  }

  public int getNumWindows() {
    return NUM_WINDOWS;
  }
}
