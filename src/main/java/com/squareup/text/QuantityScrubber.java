package com.squareup.text;

/**
 * Keeps a typed quantity a whole number between zero (or one, when zero isn't allowed) and a
 * maximum: non-digits and leading zeros are dropped, and a number over the maximum becomes the
 * maximum.
 */
public class QuantityScrubber implements Scrubber {
  private long maxValue;
  private boolean allowZero;

  public QuantityScrubber(long maxValue) {
    this.maxValue = maxValue;
  }

  public QuantityScrubber(int maxValue) {
    this((long) maxValue);
  }

  public long getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(long maxValue) {
    this.maxValue = maxValue;
  }

  public boolean getAllowZero() {
    return allowZero;
  }

  public void setAllowZero(boolean allowZero) {
    this.allowZero = allowZero;
  }

  @Override public String scrub(String proposed) {
    StringBuilder digits = new StringBuilder();
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (c >= '0' && c <= '9' && !(c == '0' && digits.length() == 0)) digits.append(c);
    }
    if (digits.length() == 0) {
      return allowZero && proposed.indexOf('0') >= 0 ? "0" : "";
    }
    // More digits than a long holds is over any maximum.
    if (digits.length() > 18 || Long.parseLong(digits.toString()) > maxValue) {
      return String.valueOf(maxValue);
    }
    return digits.toString();
  }
}
