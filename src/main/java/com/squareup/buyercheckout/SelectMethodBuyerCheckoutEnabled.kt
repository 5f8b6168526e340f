package com.squareup.buyercheckout

/** Whether payment method selection hands the payment to buyer checkout. */
interface SelectMethodBuyerCheckoutEnabled {
  val isEnabled: Boolean
}
