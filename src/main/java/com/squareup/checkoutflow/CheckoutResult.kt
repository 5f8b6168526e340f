package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult

/** What a checkout ended in. */
sealed class CheckoutResult {
  /** The checkout ran to its end, paid or cancelled. */
  sealed class CheckoutCompleted : CheckoutResult() {
    /** A bills checkout ended with [tenderPaymentResult]. */
    data class BillsCheckoutCompleted(
      val tenderPaymentResult: TenderPaymentResult
    ) : CheckoutCompleted()

    object BillCheckoutSuccessful : CheckoutCompleted()

    object OrdersCheckoutSuccessful : CheckoutCompleted()

    /** An orders checkout was cancelled, after the payment was approved or before. */
    data class OrdersCheckoutCanceled(val canceledAfterApproved: Boolean) : CheckoutCompleted()
  }

  /** The checkout's screens went away before it ended. */
  object CheckoutEndedUnexpectedly : CheckoutResult()

  /** The order being paid for was cancelled. */
  class OrderCanceled : CheckoutResult()
}
