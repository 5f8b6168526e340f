package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCommsVersionResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput: ReaderMessage() {
    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {

      @Serializable
      data class OnCommsVersionAcquired(
        val resultValue: CrCommsVersionResult,
        val transportVersion: Int,
        val appVersion: Int,
        val endpointVersion: Int
      ) : CardReaderFeatureOutput()

      @Serializable
      data class OnReportError(val endPoint: Int, val message: String) : CardReaderFeatureOutput()
    }
  }
}
