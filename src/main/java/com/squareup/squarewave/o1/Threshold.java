package com.squareup.squarewave.o1;

/** The level a swipe's derivative must pass for a flip, by sample index. */
public interface Threshold {
  short getValue(int sampleIndex);
}
