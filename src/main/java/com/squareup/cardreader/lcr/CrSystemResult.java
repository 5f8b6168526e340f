package com.squareup.cardreader.lcr;

/**
 * Result of a system feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSystemResult {
  CR_SYSTEM_RESULT_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSystemResult swigToEnum(int swigValue) {
    CrSystemResult[] swigValues = CrSystemResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSystemResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSystemResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSystemResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
