package com.squareup.cdx.payment

/** The kind of interaction a caller starts on the reader. */
sealed class PaymentInteractionRequest {
  data class EmvPaymentInteraction(
    val transactionType: TransactionType,
    val currentTimeMillis: Long,
    val amountAuthorized: Long
  ) : PaymentInteractionRequest() {
    enum class TransactionType {
      Payment,
      Refund
    }
  }

  /** Reads the cardholder's name off a dipped card, with no payment. */
  object NameOffDipInteraction : PaymentInteractionRequest()
}
