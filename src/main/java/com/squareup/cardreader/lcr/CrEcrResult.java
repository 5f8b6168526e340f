/*
 * Converts the integer status of ECR calls into one of eight constants and back, with each
 * constant's number equal to its position.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a ECR feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrEcrResult {
  CR_ECR_RESULT_SUCCESS,
  CR_ECR_RESULT_INVALID_PARAMETER,
  CR_ECR_RESULT_NOT_INITIALIZED,
  CR_ECR_RESULT_ALREADY_INITIALIZED,
  CR_ECR_RESULT_NOT_TERMINATED,
  CR_ECR_RESULT_ALREADY_TERMINATED,
  CR_ECR_RESULT_SESSION_ERROR,
  /**
   * Last constant, so it gets 7; unlike the core dump, event log and power results, this enum has
   * no FATAL value.
   */
  CR_ECR_RESULT_CALL_UNEXPECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrEcrResult swigToEnum(int swigValue) {
    CrEcrResult[] swigValues = CrEcrResult.class.getEnumConstants();
    // swigToEnum(7) returns CALL_UNEXPECTED directly; 8 fails the length check and ends in the
    // exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrEcrResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrEcrResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrEcrResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
