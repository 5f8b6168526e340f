package com.squareup.cardreader.lcr;

/**
 * The kind of secure session message the reader sends to the server.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureSessionMessageType {
  CR_SECURESESSION_FEATURE_MESSAGE_TYPE_UNKNOWN,
  CR_SECURESESSION_FEATURE_MESSAGE_TYPE_SESSION,
  CR_SECURESESSION_FEATURE_MESSAGE_TYPE_PIN;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionMessageType swigToEnum(int swigValue) {
    CrSecureSessionMessageType[] swigValues = CrSecureSessionMessageType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionMessageType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureSessionMessageType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionMessageType() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
