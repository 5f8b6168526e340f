package com.squareup.ui.orderhub.print

import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity

/**
 * Order Hub line item intended to represent a printable quantity of an individual unit of selected fulfillment.
 */
class PrintableOrderHubFulfillmentLineItem(
  private val orderHubLineItemQuantity: OrderManagerLineItemQuantity
) : PrintableOrderHubOrderItem(orderHubLineItemQuantity.lineItem) {
  /**
   * Prints this fulfillment's share of the line item, taken from the per-fulfillment quantity
   * rather than the wrapped line item's own quantity.
   */
  override val quantityAsString: String get() = orderHubLineItemQuantity.orderManagerQuantity.quantityString
  override val quantityAsInt: Int get() = orderHubLineItemQuantity.orderManagerQuantity.numberOfIndividualUnits
}
