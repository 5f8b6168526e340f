package com.squareup.cardreader.lcr;

/**
 * The layout of the secure touch accessibility PIN pad.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsStmAccessibilityPinPadType {
  CRS_STM_ACCESSIBILITY_PIN_PAD_1_9,
  CRS_STM_ACCESSIBILITY_PIN_PAD_0;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmAccessibilityPinPadType swigToEnum(int swigValue) {
    CrsStmAccessibilityPinPadType[] swigValues = CrsStmAccessibilityPinPadType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmAccessibilityPinPadType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmAccessibilityPinPadType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmAccessibilityPinPadType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
