package com.squareup.cardreader.lcr;

/**
 * The screen's orientation, as the secure touch PIN pad is laid out.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsStmScreenOrientationType {
  CRS_STM_SCREEN_ORIENTATION_PORTRAIT,
  CRS_STM_SCREEN_ORIENTATION_LANDSCAPE,
  CRS_STM_SCREEN_ORIENTATION_PORTRAIT_FLIP,
  CRS_STM_SCREEN_ORIENTATION_LANDSCAPE_FLIP;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmScreenOrientationType swigToEnum(int swigValue) {
    CrsStmScreenOrientationType[] swigValues = CrsStmScreenOrientationType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmScreenOrientationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmScreenOrientationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmScreenOrientationType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
