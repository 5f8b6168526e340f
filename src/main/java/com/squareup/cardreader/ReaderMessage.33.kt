package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * The default type tag is each subclass's qualified name, so renaming or moving one changes
 * encoded messages.
 */
@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    /**
     * Firmware update output messages, which report update progress and completion.
     */
    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
      @Serializable
      data class UpdateProgress(
        val percentage: Int
      ) : FirmwareUpdateFeatureOutput()

      @Serializable
      data class UpdateComplete(
        val result: Int
      ) : FirmwareUpdateFeatureOutput()
    }
  }
}
