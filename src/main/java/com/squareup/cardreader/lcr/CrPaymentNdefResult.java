/*
 * Converts the reader's NDEF outcome number into one of six constants, 0 to 5, and back.
 */
package com.squareup.cardreader.lcr;

/**
 * How an NDEF read or write ended.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentNdefResult {
  CR_PAYMENT_NDEF_RESULT_SUCCESS,
  CR_PAYMENT_NDEF_RESULT_TIMEOUT,
  CR_PAYMENT_NDEF_RESULT_CANCELED,
  CR_PAYMENT_NDEF_RESULT_READ_ERROR,
  CR_PAYMENT_NDEF_RESULT_WRITE_ERROR,
  /**
   * UNSUPPORTED_CARD is 5; adding a constant before it would change its number.
   */
  CR_PAYMENT_NDEF_RESULT_UNSUPPORTED_CARD;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentNdefResult swigToEnum(int swigValue) {
    CrPaymentNdefResult[] swigValues = CrPaymentNdefResult.class.getEnumConstants();
    // swigToEnum(3) returns READ_ERROR at once; 6 or any negative number fails these checks and
    // ends in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentNdefResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentNdefResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentNdefResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  /**
   * Kept in a nested class because an enum constructor cannot use the enum's own mutable static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
