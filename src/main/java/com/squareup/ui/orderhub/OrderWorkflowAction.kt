/*
 * Sealed set of order hub action values, each carrying only the data its case needs, such as an
 * order id, a viewed order or a sort list with its selection.
 */
package com.squareup.ui.orderhub

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

sealed class OrderWorkflowAction {
  data class FetchOrderAction(val orderId: String) : OrderWorkflowAction()
  data class FetchOrderFailedAction(val orderId: String) : OrderWorkflowAction()
  data class OrderDetailWorkflowAction(val viewedOrderInput: ViewedOrderInput) : OrderWorkflowAction()
  /**
   * selectedLineItems defaults to null, so callers may pass only the order.
   */
  data class OrderMarkShippedWorkflowAction(
    val order: Order,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>? = null
  ) : OrderWorkflowAction()

  data class SelectOrderSortWorkflowAction(val orderSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected) :
    OrderWorkflowAction()

  /**
   * A single shared instance that carries no data.
   */
  object OrderNoWorkflowAction : OrderWorkflowAction()
}
