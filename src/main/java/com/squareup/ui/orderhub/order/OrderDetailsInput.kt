package com.squareup.ui.orderhub.order

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

/** Input describing why an order details loop is started. */
sealed class OrderDetailsInput {
  /** Input representing when the user intends to view the details of an existing order */
  data class ViewedOrder(override val order: Order) : OrderDetailsInput()

  data class ViewedOrderBuyShippingLabel(override val order: Order) : OrderDetailsInput()

  /**
   * bill may be null here, while the CancelOrder result requires one.
   */
  data class RestartingAfterCancellation(
    override val order: Order,
    val bill: BillHistory?,
    val cancelReason: CancellationReason,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    val idempotencyKey: String
  ) : OrderDetailsInput()

  /**
   * Every input carries an order, so callers can read it without matching on the subtype.
   */
  abstract val order: Order
}
