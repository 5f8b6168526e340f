package com.squareup.cardreader

import kotlinx.serialization.Serializable

// The ReaderMessage class hierarchy, including the nested system-feature
// output message that reports a charge cycle count.
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      data class ChargeCycleCountReceived(val count: Int) : SystemFeatureOutput()
    }
  }
}
