/*
 * Converts the user interaction feature's native result numbers to Java constants and back.
 * Numbers follow declaration order, from SUCCESS at 0 to CALL_UNEXPECTED at 7, and swigToEnum()
 * throws IllegalArgumentException for anything outside that range.
 */
package com.squareup.cardreader.lcr;

/**
 * The result of a user interaction feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrUserInteractionResult {
  CR_USER_INTERACTION_RESULT_SUCCESS,
  CR_USER_INTERACTION_RESULT_INVALID_PARAMETER,
  CR_USER_INTERACTION_RESULT_NOT_INITIALIZED,
  CR_USER_INTERACTION_RESULT_ALREADY_INITIALIZED,
  CR_USER_INTERACTION_RESULT_NOT_TERMINATED,
  CR_USER_INTERACTION_RESULT_ALREADY_TERMINATED,
  CR_USER_INTERACTION_RESULT_SESSION_ERROR,
  CR_USER_INTERACTION_RESULT_CALL_UNEXPECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrUserInteractionResult swigToEnum(int swigValue) {
    CrUserInteractionResult[] swigValues = CrUserInteractionResult.class.getEnumConstants();
    // The second test guards the array access: for -1 the first test passes but the second fails,
    // so the lookup falls through to the scan instead of indexing out of range.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrUserInteractionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrUserInteractionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrUserInteractionResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
