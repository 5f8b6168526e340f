package com.squareup.cardreader.lcr;

/**
 * The native firmware update feature. The manifest, progress and results come back through the
 * FirmwareUpdateFeature callbacks.
 */
public interface FirmwareUpdateFeatureNativeInterface {
  SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object firmwareUpdateFeature);

  CrFirmwareFeatureResult cr_firmware_update_feature_term(
      SWIGTYPE_p_cr_firmware_update_feature_t feature);

  CrFirmwareFeatureResult cr_firmware_update_feature_free(
      SWIGTYPE_p_cr_firmware_update_feature_t feature);

  /** Asks the reader for its firmware manifest. */
  CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(
      SWIGTYPE_p_cr_firmware_update_feature_t feature);

  /** Sends one firmware asset: its header, its encrypted image and its encoded block index table. */
  CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature,
      byte[] header, byte[] encryptedData, byte[] blockIndexTable);

  CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(
      SWIGTYPE_p_cr_firmware_update_feature_t feature);
}
