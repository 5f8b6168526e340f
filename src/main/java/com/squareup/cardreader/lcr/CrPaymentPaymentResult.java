/*
 * Converts the number the reader reports when a payment ends into one of nine constants, 0 to 8,
 * and back, through a counter the constructor advances once per constant.
 */
package com.squareup.cardreader.lcr;

/**
 * How a payment on the reader ended.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentPaymentResult {
  /**
   * TERMINATED comes first and so takes 0, the counter's starting value.
   */
  CR_PAYMENT_PAYMENT_RESULT_TERMINATED,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE,
  CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE,
  CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK,
  /**
   * TIMED_OUT is 8, the last value the direct lookup accepts.
   */
  CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentPaymentResult swigToEnum(int swigValue) {
    CrPaymentPaymentResult[] swigValues = CrPaymentPaymentResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentPaymentResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any value outside 0 to 8, such as 9, because the direct index already covers
    // every value in range.
    throw new IllegalArgumentException("No enum " + CrPaymentPaymentResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentPaymentResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
