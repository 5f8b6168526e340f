package com.squareup.util;

/** A boolean that may be unknown. */
public enum MaybeBoolean {
  TRUE,
  FALSE,
  UNKNOWN;

  public boolean isKnown() {
    return this != UNKNOWN;
  }

  public boolean isTrue() {
    return this == TRUE;
  }

  public boolean isFalse() {
    return this == FALSE;
  }

  /** The value when known; asking an unknown one for it is a mistake. */
  public boolean booleanValue() {
    if (this == UNKNOWN) {
      throw new IllegalStateException("The value is unknown.");
    }
    return this == TRUE;
  }
}
