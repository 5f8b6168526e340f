package com.squareup.checkoutflow

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType

/** How the processing of a payment ended. */
sealed class PaymentProcessingResult {
  /** The payment was taken in full. */
  object Completed : PaymentProcessingResult()

  /** One tender of a split payment was taken; the next tender is to be collected. */
  object CollectNextTender : PaymentProcessingResult()

  /** The payment was stopped so that the seller finishes setting up their account. */
  object DivertedToOnboarding : PaymentProcessingResult()

  /** The payment was canceled, for [reason]. */
  data class Canceled(val reason: CancelBillType) : PaymentProcessingResult()
}
