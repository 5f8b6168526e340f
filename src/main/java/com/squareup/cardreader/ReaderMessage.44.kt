package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnDisplayRequest(
        val displayMessage: TmnMessage,
        val amount: String,
        val balance: String
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnAudioRequest(
        val audioMessage: TmnAudio
      ) : PaymentFeatureOutput()

      /**
       * Has no fields, so it is encoded by type alone.
       */
      @Serializable
      object OnTmnWriteNotify : PaymentFeatureOutput()
    }
  }
}
