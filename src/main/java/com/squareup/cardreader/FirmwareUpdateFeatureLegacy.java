/*
 * Bridges a native firmware-update feature and a Java listener. initialize creates the native
 * handle for the current reader's id and registers this object for callbacks. update,
 * requestManifest and pauseUpdates then forward to the native interface with that handle. The
 * native side calls back onVersionInfo, receivedManifest, updateProgress, updateComplete and
 * onFirmwareUpdateTmsCountryChanges, which log and relay to apiListener. resetFirmwareFeature
 * terminates and frees the handle and drops the listener, after which initialize may run again;
 * callbacks use apiListener, so they belong between initialize (or setApiListener) and reset.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_firmware_update_feature_t;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

class FirmwareUpdateFeatureLegacy implements FirmwareUpdateFeature {
  /**
   * Resolved only inside initialize, so the reader id is read at initialization time rather than
   * at construction.
   */
  private final Provider<CardReaderPointer> cardReaderPointer;
  private final CardReaderConstants cardReaderConstants;
  private final FirmwareUpdateFeatureNativeInterface firmwareUpdateFeatureNative;

  private CardReaderDispatch.FirmwareUpdateListener apiListener;
  /**
   * Native handle; null means not initialized. initialize refuses to run while it is non-null, and
   * resetFirmwareFeature sets it back to null.
   */
  private SWIGTYPE_p_cr_firmware_update_feature_t feature;

  @Inject FirmwareUpdateFeatureLegacy(
          Provider<CardReaderPointer> cardReaderPointer,
          CardReaderConstants cardReaderConstants,
          FirmwareUpdateFeatureNativeInterface firmwareUpdateFeatureNative) {
    this.cardReaderPointer = cardReaderPointer;
    this.cardReaderConstants = cardReaderConstants;
    this.firmwareUpdateFeatureNative = firmwareUpdateFeatureNative;
  }

  /**
   * Replaces the listener without creating or touching the native handle, unlike initialize.
   */
  void setApiListener(CardReaderDispatch.FirmwareUpdateListener apiListener) {
    this.apiListener = apiListener;
  }

  public void initialize(CardReaderDispatch.FirmwareUpdateListener apiListener) {
    // Prevents creating a second native handle while the first is still held.
    if (feature != null) {
      throw new IllegalStateException("FirmwareUpdateFeature is already initialized!");
    }

    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }

    this.apiListener = apiListener;
    // Passing this lets the native side invoke the callback methods further down.
    feature = firmwareUpdateFeatureNative.firmware_update_initialize(
            cardReaderPointer.get().getId(), this);
  }

  public void resetFirmwareFeature() {
    if (feature != null) {
      // Term runs before free; after free the handle must not be reused, which is why the field is
      // nulled straight after.
      firmwareUpdateFeatureNative.cr_firmware_update_feature_term(feature);
      firmwareUpdateFeatureNative.cr_firmware_update_feature_free(feature);
      feature = null;
      apiListener = null;
    }
  }

  public void requestManifest() {
    CrFirmwareFeatureResult result =
        firmwareUpdateFeatureNative.cr_firmware_update_feature_get_manifest(feature);
    Timber.tag("FirmwareUpdateFeatureLegacy").d("Requested firmware manifest. Result: %s", result);
  }

  /**
   * Returns silently when not initialized, so no error reaches the listener in that case.
   */
  public void update(Asset asset) {
    if (feature == null) {
      return;
    }
    Timber.tag("FirmwareUpdateFeatureLegacy").d(
        "Firmware update, %s: Sending %d bytes body; header %s",
        asset.is_blocking ? "blocking" : "non-blocking", asset.encrypted_data.size(),
        asset.header.base64());
    // An absent block index table is sent to native code as an empty array rather than null.
    byte[] blockIndexTableBytes =
        asset.block_index_table == null ? new byte[0]
                                        : AssetEncodedBlockIndexTable.ADAPTER.encode(
                                            asset.block_index_table);
    CrFirmwareFeatureResult result =
        firmwareUpdateFeatureNative.firmware_send_data(feature, asset.header.toByteArray(),
            asset.encrypted_data.toByteArray(), blockIndexTableBytes);
    // Any non-success send result reaches the listener as CRS_FWUP_RESULT_ERROR_UNKNOWN; the
    // specific code is only logged. A successful send is not completion, which arrives later
    // through updateComplete.
    if (result != CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS) {
      Timber.tag("FirmwareUpdateFeatureLegacy").d("Firmware update feature error: %s", result);
      apiListener.onFirmwareUpdateError(CrsFirmwareUpdateResult.CRS_FWUP_RESULT_ERROR_UNKNOWN);
    }
  }

  public void pauseUpdates() {
    Timber.tag("FirmwareUpdateFeatureLegacy").d("Pausing firmware updates");
    firmwareUpdateFeatureNative.cr_firmware_update_feature_stop_sending_data(feature);
  }

  // Native calls these.
  @Override public void onVersionInfo(FirmwareAssetVersionInfo[] firmwareAssetVersionInfos) {
    Timber.tag("FirmwareUpdateFeatureLegacy").d(
        "updateFirmwareComponentVersions: received version info from reader");
    apiListener.onVersionInfo(firmwareAssetVersionInfos);
  }

  @Override public void receivedManifest(byte[] data, boolean requiredUpdate, int result) {
    Timber.tag("FirmwareUpdateFeatureLegacy").d("Firmware update: received manifest from reader");
    // The protocol versions come from cardReaderConstants, not from the native call; the result
    // argument is not used here.
    apiListener.onManifestReceived(
        data, requiredUpdate, new AssetUpdateRequest.CommsProtocolVersion.Builder()
            .transport(cardReaderConstants.transportProtocolVersion())
            .app(cardReaderConstants.appProtocolVersion())
            .ep(cardReaderConstants.epProtocolVersion())
            .build());
  }

  @Override public void updateProgress(int percentComplete) {
    Timber.tag("FirmwareUpdateFeatureLegacy")
        .d("Firmware asset update progress: %d%%", percentComplete);
    apiListener.onFirmwareUpdateProgress(percentComplete);
  }

  @Override public void updateComplete(int result) {
    Timber.tag("FirmwareUpdateFeatureLegacy").d("Firmware update complete with result %s", result);
    // Success is compared as a raw native integer; any other value is converted back to the enum
    // with swigToEnum before it is reported.
    if (result == CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS.swigValue()) {
      apiListener.onFirmwareUpdateSuccess();
    } else {
      CrsFirmwareUpdateResult updateResult = CrsFirmwareUpdateResult.swigToEnum(result);
      apiListener.onFirmwareUpdateError(updateResult);
    }
  }

  @Override public void onFirmwareUpdateTmsCountryChanges(String tmsCountryCode) {
    apiListener.onTmsCountryCode(tmsCountryCode);
  }
}
