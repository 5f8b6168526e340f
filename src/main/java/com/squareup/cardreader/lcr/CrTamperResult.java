/*
 * Maps the tamper feature's native result numbers, 0 for SUCCESS through 8 for FATAL, onto Java
 * constants and back through swigValue() and swigToEnum().
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a tamper feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrTamperResult {
  CR_TAMPER_RESULT_SUCCESS,
  CR_TAMPER_RESULT_INVALID_PARAMETER,
  CR_TAMPER_RESULT_NOT_INITIALIZED,
  CR_TAMPER_RESULT_ALREADY_INITIALIZED,
  CR_TAMPER_RESULT_NOT_TERMINATED,
  CR_TAMPER_RESULT_ALREADY_TERMINATED,
  CR_TAMPER_RESULT_SESSION_ERROR,
  CR_TAMPER_RESULT_CALL_UNEXPECTED,
  CR_TAMPER_RESULT_FATAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrTamperResult swigToEnum(int swigValue) {
    CrTamperResult[] swigValues = CrTamperResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrTamperResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrTamperResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrTamperResult() {
    // Enum constructors cannot read the enum's own non-constant static fields, so the counter
    // lives in a nested class; it starts at 0 and rises once per constant, in declaration order.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
