/*
 * Converts the integer result of firmware update calls into one of eighteen constants and back.
 * The private constructor numbers the constants 0 to 17 from a counter in a nested class.
 * swigToEnum turns a number back into its constant, first by direct index and then by scan.
 */
package com.squareup.cardreader.lcr;

/**
 * Result of a firmware update feature call; the same run of values as FirmwareUpdateResult.
 * Values are numbered from 0 in declaration order, as the native side numbers them.
 */
public enum CrFirmwareFeatureResult {
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SEND_DATA,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SEND_DATA_INVALID_IMAGE_HEADER,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SEND_DATA_INVALID_IMAGE,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SEND_DATA_INVALID_IMAGE_WILL_RETRY,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_NOT_INITIALIZED,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE_HEADER,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_DECRYPTION_FAILURE,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_FLASH_FAILURE,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_BAD_ARGUMENT,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_BAD_HEADER,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_BAD_WRITE_ALIGNMENT,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_BAD_ENCRYPTION_KEY,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_DUPLICATE_UPDATE_TO_SLOT,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_ENCRYPTED_UPDATE_REQUIRED,
  /**
   * Values depend only on order: ERROR_UNKNOWN is 16, and inserting any constant above it would
   * shift it and every later constant by one, out of step with the native numbers.
   */
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_ERROR_UNKNOWN,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE_VERSION;

  public final int swigValue() {
    return swigValue;
  }

  public static CrFirmwareFeatureResult swigToEnum(int swigValue) {
    CrFirmwareFeatureResult[] swigValues = CrFirmwareFeatureResult.class.getEnumConstants();
    // swigToEnum(2) returns SEND_DATA_INVALID_IMAGE_HEADER directly; 18 fails the length check and
    // throws after the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrFirmwareFeatureResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrFirmwareFeatureResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrFirmwareFeatureResult() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
