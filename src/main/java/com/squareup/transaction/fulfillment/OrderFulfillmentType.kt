package com.squareup.transaction.fulfillment

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType

/** How an order made in the cart reaches its buyer. */
enum class OrderFulfillmentType {
  PICKUP,
  SHIPMENT
}

/** The kind of [fulfillmentCreationDetails]: a shipment when it says so, else a pickup. */
fun getOrderFulfillmentType(fulfillmentCreationDetails: FulfillmentCreationDetails): OrderFulfillmentType =
  if (fulfillmentCreationDetails.type == FulfillmentType.SHIPMENT) {
    OrderFulfillmentType.SHIPMENT
  } else {
    OrderFulfillmentType.PICKUP
  }
