package com.squareup.cardreader.lcr;

/**
 * The value-added-service protocol a loyalty pass answered with.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrPaymentVasProtocol {
  CR_PAYMENT_VAS_PROTOCOL_NONE,
  CR_PAYMENT_VAS_PROTOCOL_APPLE,
  CR_PAYMENT_VAS_PROTOCOL_GOOGLE;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentVasProtocol swigToEnum(int swigValue) {
    CrPaymentVasProtocol[] swigValues = CrPaymentVasProtocol.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentVasProtocol swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentVasProtocol.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentVasProtocol() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
