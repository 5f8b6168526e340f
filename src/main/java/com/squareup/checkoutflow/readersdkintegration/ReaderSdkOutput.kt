package com.squareup.checkoutflow.readersdkintegration

import com.squareup.Card
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput

/**
 * Output of the reader SDK integration. A TerminalEvent ends the transaction; a
 * NonTerminalPaymentEvent reports something while it keeps running. Being sealed, a `when` over it
 * must cover every case.
 */
internal sealed class ReaderSdkOutput {

  /**
   * These events indicate the transaction has finished, either due to success or
   * cancellation.
   */
  internal sealed class TerminalEvent : ReaderSdkOutput() {
    /**
     * A data class used to indicate a successful payment.
     *
     * @param order : Order of the payment
     * @param payment: the completed payment.
     * @param receiptInfo - receipt data for the payment
     * @param cardBrand: CardBrand of the payment method used for the transaction.
     * @param emvData: EMV data of the payment, if any.
     * @param readerRequestedSignature: Whether or not the reader requested a signature or not.
     */
    data class CheckoutSuccess(
      val order: Order,
      val payment: Payment,
      val receiptInfo: ReceiptInfo,
      val cardBrand: Card.Brand?,
      val emvData: String?,
      val readerRequestedSignature: Boolean
    ) : TerminalEvent()

    /**
     * A data class used to indicate a successfully completed checkout.
     *
     * @param order : Order of the payments, if any
     * @param payments: list of the completed payments.
     */
    data class CompleteCheckoutSuccess(
      val order: Order?,
      val payments: List<Payment>
    ) : TerminalEvent()

    /**
     * Indicates the transaction was canceled.
     */
    data class Canceled(
      val cancelReason: PaymentEngineOutput.Result.Canceled.CanceledReason
    ) : TerminalEvent()
  }

  /**
   * These events indicate there is something to handle,
   * however the current transaction is not done yet.
   */
  internal data class NonTerminalPaymentEvent(
    val unexpectedPaymentError: UnexpectedPaymentError?
  ) : ReaderSdkOutput() {
    /**
     * Adding a constant breaks any exhaustive `when` over this enum until it handles the new
     * value.
     */
    enum class UnexpectedPaymentError {
      InvalidRequest,
      ServerError
    }
  }
}
