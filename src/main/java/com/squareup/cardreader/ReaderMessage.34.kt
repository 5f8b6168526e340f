package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage{

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnFirmwareUpdateTmsCountryChanges(
          val countryCode: String,
      ) : FirmwareUpdateFeatureOutput()

      /**
       * Keeps the result alongside the input message; that message type must itself be
       * serializable for this class to compile.
       */
      @Serializable
      data class FirmwareUpdateResult(
          val result: CrFirmwareFeatureResult,
          val message: ReaderInput.FirmwareUpdateFeatureMessage,
      ) : FirmwareUpdateFeatureOutput()

    }
  }
}
