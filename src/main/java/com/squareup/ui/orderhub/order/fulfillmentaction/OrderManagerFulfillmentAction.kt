/*
 * Wraps an orders Action, forwarding its members to that Action, and adds line item quantities
 * that only a line-item action sets.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.sdk.orders.api.models.Action
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity

sealed class OrderManagerFulfillmentAction(open val action: Action) : Action by action {
  /**
   * Defaults to empty, so an order-level action reports no per-item quantities.
   */
  open val lineItemQuantities: List<OrderManagerLineItemQuantity> = emptyList()

  data class OrderAction(override val action: Action) : OrderManagerFulfillmentAction(action)

  data class LineItemAction(
    override val action: Action,
    override val lineItemQuantities: List<OrderManagerLineItemQuantity>
  ) : OrderManagerFulfillmentAction(action)
}
