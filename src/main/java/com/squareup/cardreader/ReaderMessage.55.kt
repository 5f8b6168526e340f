package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrTamperStatus
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class TamperFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnTamperStatus(val tamperStatus: CrTamperStatus) : TamperFeatureOutput()

      /**
       * A List keeps data-class equality by content; a ByteArray field would compare by reference.
       */
      @Serializable
      data class OnTamperData(val tamperData: List<Byte>) : TamperFeatureOutput()
    }

    @Serializable
    sealed class UserInteractionFeatureOutput : ReaderOutput() {
    }
  }
}
