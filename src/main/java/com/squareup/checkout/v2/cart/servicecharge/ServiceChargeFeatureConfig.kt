package com.squareup.checkout.v2.cart.servicecharge

/** Whether the current cart, with its service charges, may still be sent as an invoice. */
interface ServiceChargeFeatureConfig {
  val invoicingSupported: Boolean
}
