package com.squareup.transaction.fulfillment

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.rolodex.Contact

/**
 * What adding a fulfillment to the cart starts from: the new fulfillment's details (state, place,
 * recipient), the cart's customer, if any, and the name of the place of pickup.
 */
data class FulfillmentDetails(
  val fulfillmentCreationDetails: FulfillmentCreationDetails,
  val contact: Contact?,
  val locationName: String
)
