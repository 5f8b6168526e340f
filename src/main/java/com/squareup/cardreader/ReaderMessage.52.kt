package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSystemResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      object FeatureFlagsSuccess : SystemFeatureOutput()
      @Serializable
      data class FeatureFlagsFailed(val error: CrSystemResult) : SystemFeatureOutput()
      @Serializable
      data class FirmwareVersionReceived(val fwVersion: String) : SystemFeatureOutput()
    }

  }

}
