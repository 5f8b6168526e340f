package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Events of the buyer's part of checkout. */
sealed class BuyerCheckoutEventStreamEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {
  /** The payment prompt was shown to the buyer. */
  object ViewPaymentPrompt :
    BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Payment Prompt")
}
