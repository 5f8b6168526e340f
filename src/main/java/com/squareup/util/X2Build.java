package com.squareup.util;

import android.os.Build;

/** Facts about the hardware the app runs on. */
public final class X2Build {
  private static final String SQUARE_MANUFACTURER = "Square";

  private X2Build() {
    throw new AssertionError();
  }

  /** Whether this is one of the maker's own devices rather than a phone or tablet of another. */
  public static boolean isSquareDevice() {
    return SQUARE_MANUFACTURER.equalsIgnoreCase(Build.MANUFACTURER);
  }
}
