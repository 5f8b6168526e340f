package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Data classes holding a ByteArray compare it by reference in equals and hashCode; the suppression
 * accepts that.
 */
@Serializable
@Suppress("ArrayInDataClass")
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /**
     * Empty companions let extension functions be declared on these types.
     */
    companion object
    @Serializable
    data class Success(val message: ReaderInput) : ReaderOutput() { companion object }
  }

  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    companion object
    @Serializable
    sealed class LocalFirmwareUpdateBuilderMessage : ReaderInput() {
      companion object
      /**
       * FirmwareUpdateBuilder request to get the firmware update assets.
       */
      @Serializable
      data class RequestFirmwareUpdateAssets(val speManifest: ByteArray) :
        LocalFirmwareUpdateBuilderMessage() { companion object }
    }
  }

}
