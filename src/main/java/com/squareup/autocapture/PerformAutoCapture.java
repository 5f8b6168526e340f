package com.squareup.autocapture;

/** Posted on the bus when the auto-capture timer fires and the pending payment should be captured. */
public final class PerformAutoCapture {
  @Override public String toString() {
    return "PerformAutoCapture";
  }
}
