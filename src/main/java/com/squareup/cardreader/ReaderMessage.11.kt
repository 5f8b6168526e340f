package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentTransactionType
import kotlinx.serialization.Serializable

@Serializable
internal sealed class ReaderMessage {
  @Serializable
  internal sealed class ReaderInput : ReaderMessage() {
    @Serializable
    internal sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      data class InitializePaymentFeature(
        val mcc: Int,
        val currencyCode: Int
      ) : PaymentFeatureMessage()

      @Serializable
      data class StartEmvPaymentInteraction(
        val amountAuthorized: Long,
        val transactionType: CrPaymentTransactionType,
        val timeMillis: Long,
      ) : PaymentFeatureMessage()
    }
  }
}
