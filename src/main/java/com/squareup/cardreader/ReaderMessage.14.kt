package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      /** Indicate swipe passthrough is enabled or disabled. */
      @Serializable
      data class EnableSwipePassthrough(val enable: Boolean) : PaymentFeatureMessage()

      /** Powerup hint for the reader, with its timeout in seconds. */
      @Serializable
      data class SendReaderPowerupHint(val timeoutSeconds: Int) : PaymentFeatureMessage()
    }
  }
}
