package com.squareup.cardreader.lcr;

/**
 * Result of a card reader feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrCardreaderResult {
  CR_CARDREADER_RESULT_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardreaderResult swigToEnum(int swigValue) {
    CrCardreaderResult[] swigValues = CrCardreaderResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCardreaderResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardreaderResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCardreaderResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
