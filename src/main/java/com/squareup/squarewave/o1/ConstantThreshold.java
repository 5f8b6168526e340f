package com.squareup.squarewave.o1;

/** The same threshold over the whole swipe. */
public class ConstantThreshold implements Threshold {
  private final short value;

  public ConstantThreshold(short value) {
    this.value = value;
  }

  @Override public short getValue(int sampleIndex) {
    return value;
  }
}
