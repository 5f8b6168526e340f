package com.squareup.cardreader.lcr;

/**
 * The link speed the reader and the app settled on.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrCommsRate {
  CR_COMMS_RATE_UNKNOWN,
  CR_COMMS_RATE_SLOW,
  CR_COMMS_RATE_FAST;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCommsRate swigToEnum(int swigValue) {
    CrCommsRate[] swigValues = CrCommsRate.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCommsRate swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCommsRate.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCommsRate() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
