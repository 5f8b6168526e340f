/*
 * Converts between Java types and the firmware update JNI entry points. firmware_update_initialize
 * produces a feature handle from a card reader handle. The manifest request, data sending, stop,
 * term and free calls each reduce that handle to its address, call native code and map the int
 * reply to a CrFirmwareFeatureResult. Nothing is cached or checked on the Java side.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over FirmwareUpdateFeatureNativeJNI. Typed pointer wrappers become raw native addresses on
 * the way in (and a zero address comes back as null), enums travel as their native values.
 */
public class FirmwareUpdateFeatureNative {
  public static SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object firmwareUpdateFeature) {
    long cPtr = FirmwareUpdateFeatureNativeJNI.firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), firmwareUpdateFeature);
    // A zero address from native code becomes null, so a failed initialization shows up as a null
    // handle rather than as an exception thrown here.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_firmware_update_feature_t(cPtr, false);
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature, byte[] header, byte[] encryptedData, byte[] blockIndexTable) {
    // The header, encrypted data and block index table are forwarded in that order as the second,
    // third and fourth native arguments, with no size checks here.
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature), header, encryptedData, blockIndexTable));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }
}
