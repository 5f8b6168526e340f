/*
 * Converts the transaction type number into PURCHASE (0) or REFUND (1) and back.
 */
package com.squareup.cardreader.lcr;

/**
 * The kind of transaction a payment starts.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentTransactionType {
  CR_PAYMENT_TRANSACTION_TYPE_PURCHASE,
  CR_PAYMENT_TRANSACTION_TYPE_REFUND;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentTransactionType swigToEnum(int swigValue) {
    CrPaymentTransactionType[] swigValues = CrPaymentTransactionType.class.getEnumConstants();
    // swigToEnum(1) returns REFUND directly; 2 fails the length check and -1 fails the sign check,
    // and both end in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentTransactionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentTransactionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentTransactionType() {
    // The counter is read and then raised, so PURCHASE gets 0 and REFUND gets 1.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
