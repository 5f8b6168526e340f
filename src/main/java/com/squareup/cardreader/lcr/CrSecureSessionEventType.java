/*
 * Converts the secure session event number into SESSION_VALID (0) or SESSION_INVALID (1) and back.
 */
package com.squareup.cardreader.lcr;

/**
 * What the reader's secure session reports.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureSessionEventType {
  CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID,
  /**
   * With only two constants, the direct lookup accepts just 0 and 1.
   */
  CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionEventType swigToEnum(int swigValue) {
    CrSecureSessionEventType[] swigValues = CrSecureSessionEventType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionEventType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Every other number, such as 2, reaches this exception after the scan finds no match.
    throw new IllegalArgumentException("No enum " + CrSecureSessionEventType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionEventType() {
    // The nested counter supplies 0 and then 1 as the two constants load in order.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
