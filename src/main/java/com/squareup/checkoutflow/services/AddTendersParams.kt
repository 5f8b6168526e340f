package com.squareup.checkoutflow.services

import com.squareup.protos.client.bills.Cart

/** What a [NetworkRequestModifier] sets on the cart of a AddTenders request: its feature details. */
data class AddTendersParams(
  val featureDetails: Cart.FeatureDetails
)
