package com.squareup.squarewave.o1;

/**
 * Gives the swipe its derivative: the size of the change across each sample (from the sample
 * before to the sample after), so that every flip of the signal, rising or falling, is a peak.
 */
public class O1DerivativeFilter implements O1SwipeFilter {
  private final O1SwipeFilter next;

  public O1DerivativeFilter(O1SwipeFilter next) {
    this.next = next;
  }

  @Override public O1DemodResult filter(O1Swipe swipe) {
    return next.filter(swipe.buildUpon()
        .setDerivative(derivative(swipe.getSignal().samples()))
        .build());
  }

  static short[] derivative(short[] samples) {
    short[] result = new short[samples.length];
    for (int i = 1; i < samples.length - 1; i++) {
      int change = Math.abs(samples[i + 1] - samples[i - 1]);
      result[i] = (short) Math.min(Short.MAX_VALUE, change);
    }
    return result;
  }
}
