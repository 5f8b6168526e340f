/*
 * Wraps the order whose fulfillment time is being adjusted and refuses to construct unless its
 * primary fulfillment is pickup, delivery or shipment. An extension then builds the starting
 * selection from that fulfillment's current time.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.util.modelextensions.getFulfillmentTime

data class OrderAdjustFulfillmentTimeInput(
  val order: Order
) {
  init {
    // check throws IllegalStateException for any other type, so code reading this input need not
    // handle other fulfillment types.
    check(
        order.primaryFulfillment.type in listOf(
            FulfillmentType.PICKUP, FulfillmentType.DELIVERY, FulfillmentType.SHIPMENT
        )
    ) {
      "The expected fulfillment type when editing the fulfillment time on an order " +
          "is PICKUP, SHIPMENT or DELIVERY only. This fulfillment type is ${order.primaryFulfillment.type}"
    }
  }
}

val OrderAdjustFulfillmentTimeInput.initialChosenFulfillmentTime: OrderAdjustFulfillmentTimeState.SelectedFulfillmentTime
  get() {
    // Starts from the order's current fulfillment time, not yet a custom entry.
    return OrderAdjustFulfillmentTimeState.SelectedFulfillmentTime(
        order.primaryFulfillment.getFulfillmentTime(), customEntered = false
    )
  }
