/*
 * Merges line-item quantities that share one uid into one entry, with their quantities summed and
 * their fulfillment ids collected.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.ui.orderhub.order.lineitem.sum

/**
 * Like a [OrderManagerLineItemQuantity] but groups items with the same `uid`.
 */
data class GroupedLineItem(
  val lineItemsWithSameLineItemUid: List<OrderManagerLineItemQuantity>
) {
  /**
   * first() throws if the list is empty.
   */
  val lineItem = lineItemsWithSameLineItemUid.first().lineItem
  val orderManagerQuantity = lineItemsWithSameLineItemUid.map { it.orderManagerQuantity }.sum()
  /**
   * One id per entry, in list order; duplicates are kept.
   */
  val fulfillmentIds = lineItemsWithSameLineItemUid.map { it.fulfillmentId }
}
