/*
 * Bundles the order, the fulfillment action to apply, and an optional fulfillment ID to preselect,
 * null by default.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

data class OrderFulfillmentSelectionInput(
  val order: Order,
  val action: OrderManagerFulfillmentAction,
  val preSelectedFulfillmentId: String? = null
)
