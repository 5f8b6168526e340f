package com.squareup.cardreader.lcr;

/**
 * What the server suggests after a secure session error.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureSessionUxHint {
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionUxHint swigToEnum(int swigValue) {
    CrSecureSessionUxHint[] swigValues = CrSecureSessionUxHint.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionUxHint swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureSessionUxHint.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionUxHint() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
