package com.squareup.checkoutflow.services

import com.squareup.protos.client.bills.Cart

/** What a [NetworkRequestModifier] sets on the cart of a CompleteBill request: its feature details. */
data class CompleteBillParams(
  val featureDetails: Cart.FeatureDetails
)
