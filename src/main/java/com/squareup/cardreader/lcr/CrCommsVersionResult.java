package com.squareup.cardreader.lcr;

/**
 * Result of comparing the reader's comms versions with the app's.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrCommsVersionResult {
  CR_CARDREADER_COMMS_VERSION_RESULT_OK,
  CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED,
  CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCommsVersionResult swigToEnum(int swigValue) {
    CrCommsVersionResult[] swigValues = CrCommsVersionResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCommsVersionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCommsVersionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCommsVersionResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
