package com.squareup.cardreaders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Readiness of the payment reader to update its firmware.
 */
@Parcelize
sealed class FirmwareUpdateReadiness : Parcelable {
  /**
   * The PTS firmware version associated with this state, if known.
   */
  abstract val ptsFirmwareVersion: String?

  /**
   * Indicates that the workflow is currently checking for an update.
   */
  @Parcelize
  data class CheckingForUpdates(override val ptsFirmwareVersion: String? = null) :
    FirmwareUpdateReadiness()

  /**
   * No firmware update is available.
   */
  @Parcelize
  data class NoUpdateAvailable(override val ptsFirmwareVersion: String? = null) :
    FirmwareUpdateReadiness()

  /**
   * States in which the reader is not ready.
   */
  sealed class NotReady : FirmwareUpdateReadiness() {
    /**
     * Currently updating the firmware with some current [percentage] progress, with the
     * [ptsFirmwareVersion] update being currently attempted.
     */
    @Parcelize
    data class UpdatingBlocking(
      val percentage: Int,
      override val ptsFirmwareVersion: String? = null,
    ) : NotReady()

    /**
     * Firmware update has failed.
     */
    @Parcelize
    data class NotReadyFailed(override val ptsFirmwareVersion: String? = null) : NotReady()
  }

  /**
   * Updating the firmware in a non-blocking way with the [ptsFirmwareVersion] firmware version and
   * a current [percentage] progress.
   */
  @Parcelize
  data class UpdatingNonBlocking(
    val percentage: Int,
    override val ptsFirmwareVersion: String? = null,
  ) : FirmwareUpdateReadiness()

  /**
   * Firmware update has finished with the [ptsFirmwareVersion] that was attempted for the update.
   */
  @Parcelize
  data class UpdateFinished(override val ptsFirmwareVersion: String? = null) :
    FirmwareUpdateReadiness()

  /**
   * Firmware updates are not supported.
   */
  @Parcelize
  object FwupNotSupported : FirmwareUpdateReadiness() {
    /**
     * Always null: this single shared state carries no firmware version, so reads of
     * ptsFirmwareVersion through the base type get null here, unlike the data classes, which may
     * hold one. Being an object, it compares equal only to itself, and parcelling it restores that
     * same instance rather than a copy.
     */
    override val ptsFirmwareVersion: String? = null
  }
}
