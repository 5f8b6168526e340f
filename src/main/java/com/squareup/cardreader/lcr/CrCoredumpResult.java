/*
 * Converts the integer status the core dump calls return into one of nine constants and back,
 * keeping each constant's number equal to its position.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a core dump feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrCoredumpResult {
  CR_COREDUMP_RESULT_SUCCESS,
  CR_COREDUMP_RESULT_INVALID_PARAMETER,
  CR_COREDUMP_RESULT_NOT_INITIALIZED,
  CR_COREDUMP_RESULT_ALREADY_INITIALIZED,
  CR_COREDUMP_RESULT_NOT_TERMINATED,
  CR_COREDUMP_RESULT_ALREADY_TERMINATED,
  CR_COREDUMP_RESULT_SESSION_ERROR,
  CR_COREDUMP_RESULT_CALL_UNEXPECTED,
  CR_COREDUMP_RESULT_FATAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCoredumpResult swigToEnum(int swigValue) {
    CrCoredumpResult[] swigValues = CrCoredumpResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCoredumpResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only for values outside 0 to 8, since the direct index above catches every in-range
    // value; for example, 9 throws here.
    throw new IllegalArgumentException("No enum " + CrCoredumpResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCoredumpResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
