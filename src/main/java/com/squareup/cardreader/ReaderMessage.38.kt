package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentCardAction
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput: ReaderMessage() {

    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {

      @Serializable
      data class OnAccountSelectionRequired(
        val accountTypes: List<PaymentAccountType>,
        val languagePrefs: List<String>,
        val applicationId: String,
      ): PaymentFeatureOutput()

      @Serializable
      data class OnApplicationSelectionRequired(
        val applications: List<EmvApplication>,
      ) : PaymentFeatureOutput()

      /**
       * Not a data class, so instances compare by reference. kotlinx.serialization still encodes
       * these private constructor properties.
       */
      @Serializable
      class OnPaymentComplete(
        private val data: List<Byte>,
        private val paymentResult: PaymentResult,
        private val approvedOffline: Boolean,
        private val cardDescription: CardDescription,
        private val stdMsg: StandardPaymentMessage,
        private val paymentTimingsArray: List<PaymentTiming>,
        private val cardAction: CrPaymentCardAction
      ): PaymentFeatureOutput()

    }

  }

}
