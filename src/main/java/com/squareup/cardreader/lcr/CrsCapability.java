/*
 * Maps native capability codes to enum constants. The first constant is set to 1, and each later
 * one takes the next SwigNext value, so the 13 constants hold 1 through 13 in declaration order.
 * swigToEnum converts an int code back to its constant and throws for codes no constant holds.
 */
package com.squareup.cardreader.lcr;

public enum CrsCapability {
  CRS_CAPABILITY_PAYMENT_PROFILING(1),
  CRS_CAPABILITY_K400_POWERUP_HINT,
  CRS_CAPABILITY_SIGNED_MANIFESTS,
  CRS_CAPABILITY_SECURESESSION_V4,
  CRS_CAPABILITY_FEATURE_FLAGS,
  CRS_CAPABILITY_CL_CARD_PRESENCE,
  CRS_CAPABILITY_EVENTLOG_NUM_PARAMS_ENCODING,
  CRS_CAPABILITY_SQUID_COMMS_MASTER_KEY_ESTABLISHMENT,
  CRS_CAPABILITY_SQUID_COMMS_SESSION_KEY_ESTABLISHMENT,
  CRS_CAPABILITY_SQUID_COMMS_ENCRYPTION,
  CRS_CAPABILITY_STAND_USB_SERIAL_DEVICE,
  CRS_CAPABILITY_SPE_DISCONNECT_NOTIFICATION,
  CRS_CAPABILITY_MAX_ENUM;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsCapability swigToEnum(int swigValue) {
    CrsCapability[] swigValues = CrsCapability.class.getEnumConstants();
    // Every value here is one more than its index, so this check never matches. For 5,
    // swigValues[5] holds 6, and the loop below returns CRS_CAPABILITY_FEATURE_FLAGS at index 4.
    // For 13, the bounds check fails first.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Every successful lookup comes through this scan.
    for (CrsCapability swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for 0, negative numbers and anything above 13.
    throw new IllegalArgumentException("No enum " + CrsCapability.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsCapability() {
    // Constants are built in order, so this continues the count from the explicit 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsCapability(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter to 2 after the first constant.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsCapability(CrsCapability swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's value and moves the counter past it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is held outside the enum because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
