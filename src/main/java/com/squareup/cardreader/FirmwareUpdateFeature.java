package com.squareup.cardreader;

/**
 * The native firmware update feature's callbacks.
 */
public interface FirmwareUpdateFeature {
  void onVersionInfo(FirmwareAssetVersionInfo[] firmwareAssetVersionInfos);

  /** {@code result} is a CrsFirmwareUpdateResult value. */
  void receivedManifest(byte[] manifest, boolean requiredUpdate, int result);

  void updateProgress(int percentComplete);

  /** {@code result} is a CrsFirmwareUpdateResult value. */
  void updateComplete(int result);

  void onFirmwareUpdateTmsCountryChanges(String tmsCountryCode);
}
