package com.squareup.cardreader

import kotlinx.serialization.Serializable

// Reader messages, including the system-feature outputs that report the
// hardware serial number and reader errors.
@Serializable
sealed class ReaderMessage {
  /**
   * Each subclass is encoded under its fully qualified name, so renaming or moving one changes its
   * encoded form.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      data class HardwareSerialNumberReceived(val hardwareSerialNumber: String) :
        SystemFeatureOutput()

      /**
       * ReaderError must itself be serializable.
       */
      @Serializable
      data class ReaderErrorReceived(val error: ReaderError) : SystemFeatureOutput()
    }
  }
}
