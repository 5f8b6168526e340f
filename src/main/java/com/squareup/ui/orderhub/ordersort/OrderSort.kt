package com.squareup.ui.orderhub.ordersort

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.model.resources.ResourceString

/**
 * Represents a sort order.
 */
interface OrderSort {
  /**
   * Identifies this sort.
   */
  fun id(): String

  /*
   * Called to sort the list of orders based on this sort type
   */
  fun sort(orders: List<Order>): List<Order>

  /**
   * The name associated with this sort, to be displayed in the UI.
   */
  fun name(): ResourceString

  /*
   * If true, indicates that this is a fulfillment time sort.
   */
  fun isFulfillmentTime(): Boolean

  /**
   * The reporting string, used in analytics.
   */
  fun analyticsDescription(): String
}
