package com.squareup.cardreader.lcr;

/**
 * Which secure touch PIN pad the app has laid out.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsStmPinPadConfigType {
  CRS_STM_PINPAD_CONFIG_REGULAR,
  CRS_STM_PINPAD_CONFIG_ACCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmPinPadConfigType swigToEnum(int swigValue) {
    CrsStmPinPadConfigType[] swigValues = CrsStmPinPadConfigType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmPinPadConfigType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmPinPadConfigType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmPinPadConfigType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
