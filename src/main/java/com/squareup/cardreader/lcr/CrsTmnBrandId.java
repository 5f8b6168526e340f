/*
 * Maps the native e-money brand numbers to Java constants and back; UNKNOWN is 0, and the six
 * named brands follow as 1 to 6 in declaration order.
 */
package com.squareup.cardreader.lcr;

/**
 * The e-money brand a transaction runs on.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrsTmnBrandId {
  TMN_BRAND_ID_UNKNOWN,
  TMN_BRAND_ID_SUICA,
  TMN_BRAND_ID_ID,
  TMN_BRAND_ID_QUICPAY,
  TMN_BRAND_ID_EDY,
  TMN_BRAND_ID_WAON,
  TMN_BRAND_ID_NANACO;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnBrandId swigToEnum(int swigValue) {
    CrsTmnBrandId[] swigValues = CrsTmnBrandId.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnBrandId swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A number above 6 from the native side is not treated as UNKNOWN; it raises
    // IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + CrsTmnBrandId.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnBrandId() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
