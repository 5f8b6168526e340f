package com.squareup.cardreader.lcr;

/**
 * The error the secure-session server gave, passed on to the native side.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureSessionServerError {
  CR_SECURESESSION_FEATURE_SERVER_ERROR_NONE,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_GENERIC,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_PARSE,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_NETWORK,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DENIED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionServerError swigToEnum(int swigValue) {
    CrSecureSessionServerError[] swigValues = CrSecureSessionServerError.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionServerError swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureSessionServerError.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionServerError() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
