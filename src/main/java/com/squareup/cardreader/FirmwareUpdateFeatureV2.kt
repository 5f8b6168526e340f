/*
 * Drives the native firmware update session for one reader and relays its reports to POS.
 * InitializeFirmwareUpdateFeature opens the session, stores its handle and registers this object
 * as the callback. Later messages use that handle to ask for the manifest, send firmware blocks or
 * pause sending. The native callbacks (version info, manifest, progress, completion and TMS
 * country) each become one FirmwareUpdateFeatureOutput sent to POS, and resetIfInitialized ends
 * and frees the session.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.PauseUpdates
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.RequestManifest
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.FirmwareUpdateResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnFirmwareUpdateTmsCountryChanges
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnVersionInfo
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateProgress
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_firmware_update_feature_t

/**
 * Routes FirmwareUpdateFeatureMessage to the native firmware update feature (manifest, sending
 * the firmware, pausing) and forwards its version, manifest and progress reports to POS. Each
 * request's result goes to POS and back to the caller as a [FirmwareUpdateResult].
 */
internal class FirmwareUpdateFeatureV2(
  private val posSender: SendsToPos<FirmwareUpdateFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val firmwareUpdateFeatureNative: FirmwareUpdateFeatureNativeInterface,
) : FirmwareUpdateFeature,
  CanReset,
  ReaderMessageHandler<FirmwareUpdateFeatureMessage, Unit, FirmwareUpdateResult> {

  /**
   * Handle of the native session. The manifest, update and pause messages read it, so the
   * initialize message must come first; otherwise the lateinit read throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_firmware_update_feature_t

  override fun handleMessage(
    message: FirmwareUpdateFeatureMessage,
    context: Unit,
  ): FirmwareUpdateResult {
    // The when is used as a value, so it must cover every message type, and each branch yields a
    // native result code; this lets one FirmwareUpdateResult shape report all of them.
    val result: CrFirmwareFeatureResult = when (message) {
      is InitializeFirmwareUpdateFeature -> {
        featurePointer = firmwareUpdateFeatureNative.firmware_update_initialize(
          cardreaderProvider.cardreaderPointer(), this
        )
        // Initialization has no native result code of its own, so it always reports success.
        CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
      }
      is RequestManifest ->
        firmwareUpdateFeatureNative.cr_firmware_update_feature_get_manifest(featurePointer)
      is Update -> firmwareUpdateFeatureNative.firmware_send_data(
        featurePointer,
        message.header.toByteArray(),
        message.encryptedData.toByteArray(),
        message.blockIndexTableBytes.toByteArray()
      )
      is PauseUpdates ->
        firmwareUpdateFeatureNative.cr_firmware_update_feature_stop_sending_data(featurePointer)
    }
    // The same result goes out twice: to POS as an output, and back to the caller as the return
    // value.
    posSender.sendResponseToPos(FirmwareUpdateResult(result, message))
    return FirmwareUpdateResult(result, message)
  }

  /**
   * Runs only if a session was opened; the session is ended before it is freed.
   */
  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      firmwareUpdateFeatureNative.cr_firmware_update_feature_term(featurePointer)
      firmwareUpdateFeatureNative.cr_firmware_update_feature_free(featurePointer)
    }
  }

  override fun onVersionInfo(firmwareAssetVersionInfos: Array<FirmwareAssetVersionInfo>) {
    // toList copies the array into a list for the output.
    posSender.sendResponseToPos(OnVersionInfo(firmwareAssetVersionInfos.toList()))
  }

  override fun receivedManifest(
    manifest: ByteArray,
    requiredUpdate: Boolean,
    result: Int
  ) {
    // asList wraps the byte array as a List<Byte> view backed by the array, not a copy; result
    // passes on as the raw int code.
    posSender.sendResponseToPos(ReceivedManifest(manifest.asList(), requiredUpdate, result))
  }

  override fun updateProgress(percentComplete: Int) {
    posSender.sendResponseToPos(UpdateProgress(percentComplete))
  }

  override fun updateComplete(result: Int) {
    posSender.sendResponseToPos(UpdateComplete(result))
  }

  override fun onFirmwareUpdateTmsCountryChanges(tmsCountryCode: String) {
    posSender.sendResponseToPos(OnFirmwareUpdateTmsCountryChanges(tmsCountryCode))
  }
}
