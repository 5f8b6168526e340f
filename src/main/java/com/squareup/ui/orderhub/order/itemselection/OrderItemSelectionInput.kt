package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

/**
 * Data class, so inputs with equal order, action, preselection map and flow type compare equal.
 */
data class OrderItemSelectionInput(
  val order: Order,
  val action: OrderManagerFulfillmentAction,
  val preSelectedLineItems: Map<String, LineItemWithRowIdentifiers>,
  val selectionFlowType: OrderItemSelectionState.SelectionFlowType
)
