package com.squareup.util;

/** Character tests that don't depend on the locale. */
public final class Characters {
  private Characters() {
  }

  /** True only for the ASCII digits '0' to '9' (not other scripts' digits). */
  public static boolean isLatinDigit(char c) {
    return c >= '0' && c <= '9';
  }
}
