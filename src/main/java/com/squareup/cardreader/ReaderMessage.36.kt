package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentResult
import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically, with each concrete class's fully qualified name as the type tag, so
 * renaming or moving a subclass breaks reading previously serialized messages.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * This represents a CrPaymentResult yielded by a payment feature. It is expected to have an associated message.
       */
      @Serializable
      data class PaymentFeatureResult(
        public val result: CrPaymentResult,
        public val message: ReaderInput.PaymentFeatureMessage
      ) : PaymentFeatureOutput()

      /**
       * This represents a message indicating that a card has entered (or exited) the reader.
       */
      @Serializable
      data class OnCardPresenceChanged(
        public val present: Boolean,
        // Whether the payment is expected to continue afterwards.
        public val willContinuePayment: Boolean
      ) : PaymentFeatureOutput()
    }
  }
}
