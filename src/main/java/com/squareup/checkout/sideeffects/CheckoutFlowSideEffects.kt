package com.squareup.checkout.sideeffects

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType

/** What the checkout flow does once a payment or tender has been dropped. */
interface CheckoutFlowSideEffects {
  /** Called after the payment or tender in flight was dropped for [reason]. */
  fun afterPaymentOrTenderDropped(reason: CancelBillType)
}
