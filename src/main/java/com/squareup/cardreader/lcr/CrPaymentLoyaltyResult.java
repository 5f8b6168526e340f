/*
 * Converts the reader's loyalty read outcome number into one of four constants, 0 to 3, and back.
 */
package com.squareup.cardreader.lcr;

/**
 * How a loyalty (value-added service) read ended.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentLoyaltyResult {
  CR_PAYMENT_LOYALTY_RESULT_SUCCESS,
  CR_PAYMENT_LOYALTY_RESULT_NO_DATA,
  CR_PAYMENT_LOYALTY_RESULT_URL_ONLY,
  /**
   * FAILURE is 3, the highest value swigToEnum accepts.
   */
  CR_PAYMENT_LOYALTY_RESULT_FAILURE;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentLoyaltyResult swigToEnum(int swigValue) {
    CrPaymentLoyaltyResult[] swigValues = CrPaymentLoyaltyResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentLoyaltyResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any other number, for example 4 or -1, reaches this exception because no constant carries
    // it.
    throw new IllegalArgumentException("No enum " + CrPaymentLoyaltyResult.class + " with value " + swigValue);
  }

  /**
   * Each constant's constructor takes the next counter value, so order alone fixes the numbers.
   */
  @SuppressWarnings("unused")
  private CrPaymentLoyaltyResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
