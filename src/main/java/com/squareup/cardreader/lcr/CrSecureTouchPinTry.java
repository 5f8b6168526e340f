package com.squareup.cardreader.lcr;

/**
 * Which try at the PIN the reader asks for.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrSecureTouchPinTry {
  CR_SECURE_TOUCH_MODE_PIN_TRY_NONE,
  CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST,
  CR_SECURE_TOUCH_MODE_PIN_TRY_RETRY,
  CR_SECURE_TOUCH_MODE_PIN_TRY_FINAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureTouchPinTry swigToEnum(int swigValue) {
    CrSecureTouchPinTry[] swigValues = CrSecureTouchPinTry.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureTouchPinTry swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureTouchPinTry.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureTouchPinTry() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
