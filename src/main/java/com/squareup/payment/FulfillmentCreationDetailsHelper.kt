package com.squareup.payment

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails

/** Reads the fulfillment an order's details carry. */
object FulfillmentCreationDetailsHelper {
  /** The first fulfillment of [orderDetails], or null when there are no details or none in them. */
  @JvmStatic fun fulfillmentCreationDetails(orderDetails: OrderDetails?): FulfillmentCreationDetails? =
    orderDetails?.fulfillment_creation_details?.firstOrNull()
}
