/*
 * Converts between the native secure session feature's numeric results and Java constants. A
 * shared counter gives each constant its number as the enum loads. swigValue() reads that number,
 * and swigToEnum() maps a number back, so both directions depend on the declaration order below.
 */
package com.squareup.cardreader.lcr;

/**
 * Result of a secure session feature call.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureSessionResult {
  CR_SECURESESSION_FEATURE_RESULT_SUCCESS,
  CR_SECURESESSION_FEATURE_RESULT_INVALID_PARAMETER,
  CR_SECURESESSION_FEATURE_RESULT_NOT_INITIALIZED,
  CR_SECURESESSION_FEATURE_RESULT_ALREADY_INITIALIZED,
  CR_SECURESESSION_FEATURE_RESULT_NOT_TERMINATED,
  CR_SECURESESSION_FEATURE_RESULT_ALREADY_TERMINATED,
  CR_SECURESESSION_FEATURE_RESULT_SESSION_ERROR,
  CR_SECURESESSION_FEATURE_RESULT_CALL_UNEXPECTED,
  CR_SECURESESSION_FEATURE_RESULT_GENERIC_ERROR,
  CR_SECURESESSION_FEATURE_RESULT_NO_READER,
  CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR,
  CR_SECURESESSION_FEATURE_RESULT_MODULE_GENERIC_ERROR,
  /**
   * Adding a constant anywhere but after this one shifts every later number, so the native side
   * would read different results.
   */
  CR_SECURESESSION_FEATURE_RESULT_MAX_READERS_CONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionResult swigToEnum(int swigValue) {
    CrSecureSessionResult[] swigValues = CrSecureSessionResult.class.getEnumConstants();
    // With 13 constants numbered 0 to 12, 12 returns MAX_READERS_CONNECTED here directly; the
    // bounds tests come before indexing, so -1 or 13 never touch the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureSessionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
