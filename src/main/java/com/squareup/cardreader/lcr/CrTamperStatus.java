/*
 * Carries the reader's tamper status between native numbers and Java constants: NORMAL is 0,
 * FLAGGED 1, TAMPERED 2 and UNKNOWN 3.
 */
package com.squareup.cardreader.lcr;

/**
 * The reader's tamper status.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrTamperStatus {
  CR_TAMPER_STATUS_NORMAL,
  CR_TAMPER_STATUS_FLAGGED,
  CR_TAMPER_STATUS_TAMPERED,
  CR_TAMPER_STATUS_UNKNOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static CrTamperStatus swigToEnum(int swigValue) {
    CrTamperStatus[] swigValues = CrTamperStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrTamperStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An unmatched number, such as 4, is not mapped to UNKNOWN; it throws, so callers must handle
    // the exception themselves.
    throw new IllegalArgumentException("No enum " + CrTamperStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrTamperStatus() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Set once per constant and never changed afterwards.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
