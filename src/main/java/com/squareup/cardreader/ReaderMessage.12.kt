package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      data class GetCardInfo(
        val timeMillis: Long
      ) : PaymentFeatureMessage()

      /**
       * TmnRequestType and TmnBrandId must themselves be serializable for this class to compile.
       */
      @Serializable
      data class StartTmnPaymentInteraction(
        val requestType: TmnRequestType,
        val transactionId: String,
        val brandId: TmnBrandId,
        val amountAuthorized: Long
      ) : PaymentFeatureMessage()
    }
  }
}
