/*
 * Models firmware update progress as a closed set of states, each an immutable value carrying only
 * the data that state needs. Every state except WaitingForInit carries a nullable
 * ptsFirmwareVersion, and FinalState nests the two terminal outcomes so a `when` can treat them as
 * one group.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.protos.client.tarkin.Asset

internal sealed class FirmwareUpdateState {

  object WaitingForInit : FirmwareUpdateState()

  /**
   * ptsFirmwareVersion defaults to null only here, so this state can be built without a known
   * version.
   */
  data class RequestingManifest(
    val ptsFirmwareVersion: String? = null
  ) : FirmwareUpdateState()

  data class SendingManifestToServer(
    val manifestInfo: ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest,
    val ptsFirmwareVersion: String?
  ) : FirmwareUpdateState()

  data class UpdatingFirmware(
    val worker: AssetUpdateWorker,
    val isBlocking: Boolean,
    val percentage: Int,
    val retryCount: Int,
    val ptsFirmwareVersion: String?
  ) : FirmwareUpdateState()

  /**
   * Unlike UpdatingFirmware, this holds the remaining assets and a failure reason instead of a
   * worker.
   */
  data class RetryOrFail(
    val remainingAssets: List<Asset>,
    val isBlocking: Boolean,
    val percentage: Int,
    val retryCount: Int,
    val failReason: String,
    val ptsFirmwareVersion: String?
  ) : FirmwareUpdateState()

  data class Completing(
    val isBlocking: Boolean,
    val ptsFirmwareVersion: String?
  ): FirmwareUpdateState()

  /**
   * This keeps the remaining assets and percentage but has no retryCount field.
   */
  data class WaitingForReaderReboot(
    val remainingAssets: List<Asset>,
    val isBlocking: Boolean,
    val percentage: Int,
    val ptsFirmwareVersion: String?,
  ) : FirmwareUpdateState()

  /**
   * Final states.
   */
  sealed class FinalState : FirmwareUpdateState() {
    data class Complete(
      val didUpdate: Boolean,
      val ptsFirmwareVersion: String?
    ) : FinalState()
    /**
     * The blocking flag is named serverBlockingUpdate here rather than isBlocking.
     */
    data class FirmwareUpdateFailed(
      val serverBlockingUpdate: Boolean,
      val reason: String,
      val ptsFirmwareVersion: String?
    ) : FinalState()
  }
}
