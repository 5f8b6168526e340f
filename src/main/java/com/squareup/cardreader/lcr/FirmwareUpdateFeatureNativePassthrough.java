/*
 * Implements FirmwareUpdateFeatureNativeInterface by forwarding to the static
 * FirmwareUpdateFeatureNative wrappers. Code holding the interface reaches the native firmware
 * update calls through this class and can be given another implementation instead. It keeps no
 * state of its own.
 */
package com.squareup.cardreader.lcr;

/**
 * Forwards each call to the matching static FirmwareUpdateFeatureNative method with no added checks.
 */
public class FirmwareUpdateFeatureNativePassthrough implements FirmwareUpdateFeatureNativeInterface {
  public SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object firmwareUpdateFeature) {
    return FirmwareUpdateFeatureNative.firmware_update_initialize(cardreader, firmwareUpdateFeature);
  }

  public CrFirmwareFeatureResult cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return FirmwareUpdateFeatureNative.cr_firmware_update_feature_term(feature);
  }

  public CrFirmwareFeatureResult cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return FirmwareUpdateFeatureNative.cr_firmware_update_feature_free(feature);
  }

  public CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return FirmwareUpdateFeatureNative.cr_firmware_update_feature_get_manifest(feature);
  }

  public CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature, byte[] header, byte[] encryptedData, byte[] blockIndexTable) {
    // Argument order must match the static wrapper exactly: header, then encrypted data, then
    // block index table. All three are byte arrays, so a swap would still compile.
    return FirmwareUpdateFeatureNative.firmware_send_data(feature, header, encryptedData, blockIndexTable);
  }

  public CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return FirmwareUpdateFeatureNative.cr_firmware_update_feature_stop_sending_data(feature);
  }
}
