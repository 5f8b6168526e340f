package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnRequestType

/** What the app asks a reader to start: a chip or tap payment or refund, a loyalty read, or TMN. */
sealed class PaymentInteraction {
  /** The amount the reader is asked to authorize, in the smallest currency unit. */
  abstract val amountAuthorized: Long
}

/** A chip/contactless payment or refund of [amountAuthorized], in the smallest currency unit. */
data class EmvPaymentInteraction(
  val transactionType: CrPaymentTransactionType,
  override val amountAuthorized: Long,
  val currentTimeMillis: Long,
  val isStoreAndForward: Boolean
) : PaymentInteraction() {
  companion object {
    fun startPayment(
      currentTimeMillis: Long,
      amountAuthorized: Long,
      isStoreAndForward: Boolean
    ) = EmvPaymentInteraction(
      CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE,
      amountAuthorized,
      currentTimeMillis,
      isStoreAndForward
    )

    fun startRefund(
      currentTimeMillis: Long,
      amountAuthorized: Long
    ) = EmvPaymentInteraction(
      CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND,
      amountAuthorized,
      currentTimeMillis,
      isStoreAndForward = false
    )
  }
}

/** A payment that also reads the buyer's loyalty pass for [merchantLoyaltyId]. */
class VasPaymentInteraction(
  val merchantLoyaltyId: ByteArray,
  val passUrl: String,
  val currentTimeMillis: Long,
  override val amountAuthorized: Long
) : PaymentInteraction()

/** A transit/e-money (TMN) request of [requestType] for [brandId]. */
data class TmnPaymentInteraction(
  val requestType: CrsTmnRequestType,
  val transactionId: String,
  val brandId: CrsTmnBrandId,
  override val amountAuthorized: Long
) : PaymentInteraction() {
  companion object {
    fun startPayment(brandId: CrsTmnBrandId, transactionId: String, amount: Long) =
      TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_TYPE_PAYMENT, transactionId, brandId, amount)

    fun startRefund(brandId: CrsTmnBrandId, transactionId: String, amount: Long) =
      TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_TYPE_REFUND, transactionId, brandId, amount)

    fun startCheckBalance(brandId: CrsTmnBrandId, transactionId: String, amount: Long) =
      TmnPaymentInteraction(
        CrsTmnRequestType.TMN_REQUEST_TYPE_CHECK_BALANCE, transactionId, brandId, amount
      )

    /** An online test is run as a payment request. */
    fun startOnlineTest(brandId: CrsTmnBrandId, transactionId: String, amount: Long) =
      TmnPaymentInteraction(CrsTmnRequestType.TMN_REQUEST_TYPE_PAYMENT, transactionId, brandId, amount)
  }
}
