/*
 * Converts the integer status of event log calls into one of nine constants and back; the values
 * run in the same order as the core dump and power results.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a event log feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrEventlogResult {
  CR_EVENTLOG_RESULT_SUCCESS,
  CR_EVENTLOG_RESULT_INVALID_PARAMETER,
  CR_EVENTLOG_RESULT_NOT_INITIALIZED,
  CR_EVENTLOG_RESULT_ALREADY_INITIALIZED,
  CR_EVENTLOG_RESULT_NOT_TERMINATED,
  CR_EVENTLOG_RESULT_ALREADY_TERMINATED,
  CR_EVENTLOG_RESULT_SESSION_ERROR,
  CR_EVENTLOG_RESULT_CALL_UNEXPECTED,
  CR_EVENTLOG_RESULT_FATAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrEventlogResult swigToEnum(int swigValue) {
    CrEventlogResult[] swigValues = CrEventlogResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrEventlogResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any value the counter did not produce, such as -1 or 9, ends here.
    throw new IllegalArgumentException("No enum " + CrEventlogResult.class + " with value " + swigValue);
  }

  /**
   * Constructors run once per constant, in declaration order, when the enum loads, so SUCCESS
   * takes 0 and FATAL takes 8.
   */
  @SuppressWarnings("unused")
  private CrEventlogResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
