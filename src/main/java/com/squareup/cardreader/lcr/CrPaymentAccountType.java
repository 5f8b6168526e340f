package com.squareup.cardreader.lcr;

/**
 * The account type the buyer picks for an EMV payment.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentAccountType {
  CR_PAYMENT_ACCOUNT_TYPE_DEFAULT,
  CR_PAYMENT_ACCOUNT_TYPE_SAVINGS,
  CR_PAYMENT_ACCOUNT_TYPE_DEBIT,
  CR_PAYMENT_ACCOUNT_TYPE_CREDIT,
  CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentAccountType swigToEnum(int swigValue) {
    CrPaymentAccountType[] swigValues = CrPaymentAccountType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentAccountType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentAccountType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentAccountType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
