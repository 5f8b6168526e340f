/*
 * Supplies fixed Order Hub display settings: active sub-sections are off, four status filter
 * groups are listed, and active orders use the descending comparator shared from
 * OrderHubDisplayConfiguration.
 */
package com.squareup.ui.orderhub.util.config

import com.squareup.ordermanagerdata.OrderHubDisplayConfiguration
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import java.util.Comparator
import javax.inject.Inject

class DefaultOrderHubDisplayConfiguration @Inject constructor(
) : OrderHubDisplayConfiguration {

  override val shouldDisplayActiveSubSections: Boolean = false

  /**
   * The list order here is the order in which the status filter groups are exposed.
   */
  private val supportedFilters: List<OrderGroup> =
    listOf(OrderGroup.ACTIVE, OrderGroup.ARRIVED, OrderGroup.UPCOMING, OrderGroup.COMPLETED)

  /**
   * The getter returns the same list instance on every access.
   */
  override val supportedStatusFilterGroups: List<OrderGroup>
    get() = supportedFilters

  override val activeOrderComparator: Comparator<Order>
    get() = OrderHubDisplayConfiguration.DESCENDING_ACTIVE_ORDER_COMPARATOR
}
