package com.squareup.checkoutflow.services

import com.squareup.protos.client.bills.Cart

/** What a [NetworkRequestModifier] sets on the cart of a CaptureTenders request: its feature details. */
data class CaptureTendersParams(
  val featureDetails: Cart.FeatureDetails
)
