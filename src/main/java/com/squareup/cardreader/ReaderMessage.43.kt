package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {

      @Serializable
      data class OnTmnDataToTmn(
        val transactionId: String,
        val data: List<Byte>
      ) : PaymentFeatureOutput()

      @Serializable
      data class OnTmnTransactionComplete(
        val tmnTransactionResult: TmnTransactionResult,
        val paymentTimingsArray: List<PaymentTiming>
      ) : PaymentFeatureOutput()
    }
  }
}
