package com.squareup.ui.orderhub

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

/**
 * The top level workflow result for Order Hub.
 */
sealed class OrderHubResult {
  /**
   * User exited from the order hub applet.
   */
  object ExitedOrder : OrderHubResult()

  /**
   * User selected a bill to view.
   */
  data class ViewBillHistorySelected(
    val order: Order,
    val token: String
  ) : OrderHubResult()

  /**
   * Result for a canceled order: selectedLineItems maps a String key to each chosen line item, and
   * cancelReason records why.
   */
  data class CanceledOrder(
    val order: Order,
    val bill: BillHistory,
    val selectedLineItems : Map<String, LineItemWithRowIdentifiers>,
    val cancelReason: CancellationReason
   ) : OrderHubResult()
}
