/*
 * Hashes a list of orders by their ids: null ids are dropped, and the rest are sorted, joined with
 * hyphens and passed to Strings.badCreateSHA1Hash.
 */
package com.squareup.ui.orderhub.notificationcenter

import com.squareup.sdk.orders.api.models.Order
import com.squareup.util.Strings
import javax.inject.Inject

class RealOrdersHashGenerator @Inject constructor() : OrdersHashGenerator {
  override fun generateHash(orders: List<Order>): String {
    val orderIds = orders.mapNotNull { it.id }
    val joinedOrderIds = orderIds.sorted().joinToString("-")
    return Strings.badCreateSHA1Hash(joinedOrderIds)
  }
}
