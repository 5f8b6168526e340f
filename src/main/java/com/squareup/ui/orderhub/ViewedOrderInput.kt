/*
 * Distinguishes how an order is being viewed: plainly, for buying a shipping label, or after a
 * cancellation; every case exposes the viewed order.
 */
package com.squareup.ui.orderhub

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

/**
 * Type that will be used to represent a currently viewed order.
 */
sealed class ViewedOrderInput {
  abstract val currentlyViewedOrder: Order

  data class ViewedOrder(override val currentlyViewedOrder: Order) : ViewedOrderInput()
  data class ViewedOrderBuyShippingLabel(override val currentlyViewedOrder: Order) : ViewedOrderInput()
  /**
   * Carries the cancellation details alongside the order: a bill that may be null, selected line
   * items keyed by string, the cancel reason and an idempotence key.
   */
  data class ViewedOrderAfterCancellation(
    override val currentlyViewedOrder: Order,
    val bill: BillHistory?,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    val cancelReason: CancellationReason,
    val idempotenceKey: String,
  ) : ViewedOrderInput()
}
