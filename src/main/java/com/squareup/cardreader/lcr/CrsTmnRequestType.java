package com.squareup.cardreader.lcr;

/**
 * The kind of e-money transaction asked of the reader.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsTmnRequestType {
  TMN_REQUEST_TYPE_PAYMENT,
  TMN_REQUEST_TYPE_CHECK_BALANCE,
  TMN_REQUEST_TYPE_REFUND,
  TMN_REQUEST_TYPE_HISTORY,
  TMN_REQUEST_TYPE_MIRYO;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnRequestType swigToEnum(int swigValue) {
    CrsTmnRequestType[] swigValues = CrsTmnRequestType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnRequestType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsTmnRequestType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnRequestType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
