/*
 * Finds flip points in an O1 swipe. An index is a flip when the swipe's derivative there is a
 * strict local peak and exceeds the threshold's value at that index; the peak check looks back
 * across any flat run. flipsBetween scans a half-open range and returns the flip indices in
 * ascending order.
 */
package com.squareup.squarewave.o1;

class FlipDetector {
  private final O1Swipe swipe;
  private final Threshold threshold;

  FlipDetector(O1Swipe swipe, Threshold threshold) {
    this.swipe = swipe;
    this.threshold = threshold;
  }

  public boolean flipAt(int index) {
    return isLocalMaximum(index) && isOverThreshold(index);
  }

  private boolean isLocalMaximum(int index) {
    short[] c = swipe.getDerivative();
    // The first and last indices can never be peaks because one neighbour is missing.
    if (index == 0 || index >= c.length - 1) {
      return false;
    }
    short here = c[index];
    short next = c[index + 1];
    if (here > next) {
      short prior = c[index - 1];
      // Walk back over a plateau of equal values.
      while (prior == here && index > 1) {
        index--;
        prior = c[index - 1];
      }
      return (here > prior);
    }
    return false;
  }

  private boolean isOverThreshold(int index) {
    return swipe.getDerivative()[index] > threshold.getValue(index);
  }

  public int[] flipsBetween(int min, int max) {
    int[] list = new int[max - min];
    int count = 0;
    for (int ii = min; ii < max; ii++) {
      if (flipAt(ii)) {
        list[count++] = ii;
      }
    }
    int[] newArray = new int[count];
    System.arraycopy(list, 0, newArray, 0, count);
    return newArray;
  }
}
