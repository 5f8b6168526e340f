package com.squareup.checkoutflow

import com.squareup.protos.client.bills.OtherTender

/** What the checkout flow tells the rest of the app while it runs. */
sealed class CheckoutflowEvent {
  /** A tender of [paymentType] started processing. */
  data class ProcessingTender(val paymentType: PaymentProcessingType) : CheckoutflowEvent()

  sealed class PaymentProcessingType {
    object Cash : PaymentProcessingType()

    object CardPresent : PaymentProcessingType()

    data class Other(val type: OtherTender.OtherTenderType) : PaymentProcessingType()
  }
}
