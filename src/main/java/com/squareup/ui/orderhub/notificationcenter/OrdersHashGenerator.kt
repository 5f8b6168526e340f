package com.squareup.ui.orderhub.notificationcenter

import com.squareup.sdk.orders.api.models.Order

/**
 * Creates a hash of [Order] ids to make a more unique notificationId given the input of list of [Order]s.
 */
interface OrdersHashGenerator {
  /**
   * Generate a hash name given a list of [Order]s based on their sorted ids.
   */
  fun generateHash(orders: List<Order>): String
}
