package com.squareup.squarewave.gen2;

/** One bit read from a signal: its level (0 or 1) and the samples it spans. */
public final class Reading {
  public final int level;
  public final int firstSample;
  public final int lastSample;

  public Reading(int level, int firstSample, int lastSample) {
    this.level = level;
    this.firstSample = firstSample;
    this.lastSample = lastSample;
  }

  @Override public String toString() {
    return "Reading(" + level + " @" + firstSample + "-" + lastSample + ")";
  }
}
