package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * A message exchanged with a reader.
 */
@Serializable
sealed class ReaderMessage {

  /**
   * A [ReaderMessage] received from a reader.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class LocalFirmwareUpdateBuilderOutput : ReaderOutput() {

      /**
       * Firmware update assets received for building or updating a local firmware update.
       */
      @Serializable
      data class FirmwareUpdateAssetsReceived(val firmwareUpdateAssets: FirmwareUpdateAssets) : LocalFirmwareUpdateBuilderOutput()
    }
  }
}
