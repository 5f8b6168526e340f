package com.squareup.checkoutflow.core.orderpayment

/** How an orders payment ended. */
sealed class OrderPaymentOutput {
  /** The payment went through; [serverOrderId] is the order the server kept it under. */
  data class PaymentSuccessful(val serverOrderId: String) : OrderPaymentOutput()

  /** The buyer or seller canceled; [canceledAfterApproved] when a payment had been approved. */
  data class CancelPaymentSelected(val canceledAfterApproved: Boolean) : OrderPaymentOutput()

  /** The orders checkout failed on the network, for [reason]; the payment falls back to bills. */
  data class OrderNetworkError(val reason: Reason) : OrderPaymentOutput() {
    enum class Reason {
      InvalidRequestError,
      ServerError
    }
  }
}
