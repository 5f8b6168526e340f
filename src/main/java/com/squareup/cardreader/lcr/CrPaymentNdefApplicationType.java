/*
 * Converts the number the reader gives for an NDEF record's application into one of four
 * constants, 0 to 3, and back.
 */
package com.squareup.cardreader.lcr;

/**
 * The application an NDEF card record belongs to.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentNdefApplicationType {
  CR_PAYMENT_NDEF_APPLICATION_TYPE_NONE,
  CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY,
  CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD,
  CR_PAYMENT_NDEF_APPLICATION_TYPE_MEMBERSHIP;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentNdefApplicationType swigToEnum(int swigValue) {
    CrPaymentNdefApplicationType[] swigValues = CrPaymentNdefApplicationType.class.getEnumConstants();
    // swigToEnum(2) returns GIFT_CARD directly; MEMBERSHIP, at 3, is the highest value accepted.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentNdefApplicationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentNdefApplicationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentNdefApplicationType() {
    // The counter starts at 0 and rises once per constant as the enum loads, so each constant's
    // value is its place in the declaration order.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
