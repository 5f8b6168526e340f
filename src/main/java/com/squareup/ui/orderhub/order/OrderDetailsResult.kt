/*
 * Lists the outcomes an order details workflow reports. Plain signals are objects. The other cases
 * are data classes carrying the affected order, plus a bill token or cancellation details.
 */
package com.squareup.ui.orderhub.order

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

sealed class OrderDetailsResult {
  data class IssuedInventoryAdjustment(val order: Order) : OrderDetailsResult()
  data class CloseOrder(val order: Order) : OrderDetailsResult()
  /**
   * Requires a non-null bill, unlike the nullable bill on the restart input.
   */
  data class CancelOrder(
    val order: Order,
    val bill: BillHistory,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    val cancelReason: CancellationReason
  ) : OrderDetailsResult()

  object OrderUpdated : OrderDetailsResult()
  object MarkShippedComplete : OrderDetailsResult()
  data class ViewBillHistory(
    val order: Order,
    val token: String
  ) : OrderDetailsResult()
}
