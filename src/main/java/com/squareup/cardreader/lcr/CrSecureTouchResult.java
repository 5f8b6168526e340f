/*
 * Translates the native secure touch feature's result numbers to Java constants and back. Each
 * constant gets its number from a counter as the enum is initialized, and swigToEnum() looks a
 * number up first by position, then by scanning.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a secure touch feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureTouchResult {
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_INVALID_PARAMETER,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_NOT_INITIALIZED,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_ALREADY_INITIALIZED,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_NOT_TERMINATED,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_ALREADY_TERMINATED,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SESSION_ERROR,
  CR_SECURE_TOUCH_MODE_FEATURE_RESULT_CALL_UNEXPECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureTouchResult swigToEnum(int swigValue) {
    CrSecureTouchResult[] swigValues = CrSecureTouchResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Reached only for numbers the position test rejects; since each number equals its position,
    // no constant matches here and the call throws, as for 8 or -3.
    for (CrSecureTouchResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureTouchResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureTouchResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
