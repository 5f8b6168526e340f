package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.protos.client.invoice.PaymentRequest

/**
 * Outcome of editing a payment request; sealed, so a when over it must handle all three cases.
 */
sealed class EditPaymentRequestV2Result {
  /**
   * The user canceled the workflow.
   */
  object Canceled : EditPaymentRequestV2Result()

  /**
   * The user saved their changes, producing a [paymentRequest].
   */
  data class Saved(val paymentRequest: PaymentRequest) : EditPaymentRequestV2Result()

  /**
   * The user removed the payment request at the provided [index].
   */
  data class Removed(val index: Int) : EditPaymentRequestV2Result()
}
