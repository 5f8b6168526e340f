/*
 * Converts the integer status of power calls into one of nine constants and back, in the same
 * order as the core dump and event log results.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a power feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPowerResult {
  CR_POWER_RESULT_SUCCESS,
  CR_POWER_RESULT_INVALID_PARAMETER,
  CR_POWER_RESULT_NOT_INITIALIZED,
  CR_POWER_RESULT_ALREADY_INITIALIZED,
  CR_POWER_RESULT_NOT_TERMINATED,
  CR_POWER_RESULT_ALREADY_TERMINATED,
  CR_POWER_RESULT_SESSION_ERROR,
  CR_POWER_RESULT_CALL_UNEXPECTED,
  /**
   * FATAL is 8, the last value; swigToEnum(8) returns it by direct index.
   */
  CR_POWER_RESULT_FATAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPowerResult swigToEnum(int swigValue) {
    CrPowerResult[] swigValues = CrPowerResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPowerResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Values outside 0 to 8 end here, since the scan can only find constants the direct index
    // would already have matched.
    throw new IllegalArgumentException("No enum " + CrPowerResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPowerResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
