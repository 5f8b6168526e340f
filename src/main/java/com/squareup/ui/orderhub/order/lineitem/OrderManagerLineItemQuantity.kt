/*
 * Pairs a line item with its fulfillment id and a quantity that takes its pricing mode and unit
 * precision from that line item.
 */
package com.squareup.ui.orderhub.order.lineitem

import com.squareup.sdk.orders.api.models.LineItem

data class OrderManagerLineItemQuantity(
  val fulfillmentId: String,
  val lineItem: LineItem,
  val orderManagerQuantity: OrderManagerQuantity
) {
  companion object {
    /**
     * A null quantity becomes "1" inside OrderManagerQuantity.create.
     */
    fun create(
      fulfillmentId: String,
      lineItem: LineItem,
      quantity: String?
    ): OrderManagerLineItemQuantity {
      return OrderManagerLineItemQuantity(
          fulfillmentId = fulfillmentId,
          lineItem = lineItem,
          orderManagerQuantity = OrderManagerQuantity.create(quantity, lineItem)
      )
    }
  }
}
