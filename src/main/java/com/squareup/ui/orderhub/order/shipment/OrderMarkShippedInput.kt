/*
 * Bundles what a mark-shipped step needs: the order, the action to run, whether an error dialog
 * may show, and an optional item selection.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

data class OrderMarkShippedInput(
  val order: Order,
  val markShippedAction: OrderManagerFulfillmentAction,
  val canShowErrorDialog: Boolean,
  val selectedItems: Map<String, LineItemWithRowIdentifiers>? = null
)
