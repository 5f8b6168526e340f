package com.squareup.buyercheckout

/** Whether the payment method selection offers the buyer checkout as a tender option. */
interface SelectMethodBuyerCheckoutEnabled {
  val isEnabled: Boolean
}
