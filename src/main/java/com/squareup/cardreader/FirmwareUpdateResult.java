/*
 * Lists firmware update results, each paired with an integer code and a readable message.
 * getNativeIndex and isSuccess work with raw integers against these codes, and only code 0,
 * SUCCESS, counts as success. getByIntegerValue does not return this enum; it looks the integer up
 * among CrFirmwareFeatureResult values instead.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult;

import timber.log.Timber;

public enum FirmwareUpdateResult {
  SUCCESS(0, "Success"),
  SEND_DATA(1, "Send data"),
  SEND_DATA_INVALID_IMAGE_HEADER(2, "Send data; Invalid image header"),
  SEND_DATA_INVALID_IMAGE(3, "Send data; Invalid image"),
  SEND_DATA_INVALID_IMAGE_WILL_RETRY(4, "Send data; Invalid image; Will retry"),
  NOT_INITIALIZED(5, "Not initialized"),
  INVALID_IMAGE_HEADER(6, "Invalid image header"),
  INVALID_IMAGE(7, "Invalid image"),
  DECRYPTION_FAILURE(8, "Decryption failure"),
  FLASH_FAILURE(9, "Flash failure"),
  BAD_ARGUMENT(10, "Bad argument"),
  BAD_HEADER(11, "Bad header"),
  BAD_WRITE_ALIGNMENT(12, "Bad write alignment"),
  BAD_ENCRYPTION_KEY(13, "Bad encryption key"),
  DUPLICATE_UPDATE_TO_SLOT(14, "Duplicate update to slot"),
  ENCRYPTED_UPDATE_REQUIRED(15,
      "Attempting to update a production unit with a plaintext image"),
  ERROR_UNKNOWN(16, "Unknown error"),
  INVALID_IMAGE_VERSION(17, "Invalid image version"),
  /**
   * 255 sits outside the contiguous 0 to 17 range used by the other constants.
   */
  NONE(255, "None");

  private final int nativeIndex;
  private final String message;

  FirmwareUpdateResult(int nativeIndex, String message) {
    this.nativeIndex = nativeIndex;
    this.message = message;
  }

  public int getNativeIndex() {
    return nativeIndex;
  }

  public String getMessage() {
    return message;
  }

  public static CrFirmwareFeatureResult getByIntegerValue(int result) {
    // Linear scan in declaration order; the first value whose native integer equals result is
    // returned. When none match it logs and returns null, so callers must handle null.
    for (CrFirmwareFeatureResult value : CrFirmwareFeatureResult.values()) {
      if (result == value.swigValue()) {
        return value;
      }
    }
    Timber.tag("FirmwareUpdateResult").d("Unknown firmware update result from reader: %d", result);
    return null;
  }

  static boolean isSuccess(int firmwareUpdateResultIndex) {
    return firmwareUpdateResultIndex == FirmwareUpdateResult.SUCCESS.getNativeIndex();
  }
}
