package com.squareup.ordermanagerdata

import com.squareup.ordermanagerdata.modelextensions.placedAtDate
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup

/**
 * This interface allows customization of the display and behavior of the Orders Hub, for example:
 * <ol>
 *   <li> Choosing which [OrderGroup]s (status filters) are visible</li>
 *   <li> Enable or disable sub-sections</li>
 *   <li> Customize the order of items in the Active section </li>
 * </ol>
 *
 */
interface OrderHubDisplayConfiguration {
  /**
   * Configure the [Order]s displayed in the Active section. [Order]s are ordered in the Orders Hub
   * by the [Comparator] provided here.
   */
  val activeOrderComparator: Comparator<Order>

  /**
   * Whether the Orders Hub displays sub-sections in the Active section.
   */
  val shouldDisplayActiveSubSections: Boolean

  /**
   * The [OrderGroup]s offered as status filters in the Orders Hub.
   */
  val supportedStatusFilterGroups: List<OrderGroup>

  /**
   * Both comparators end by comparing the order id, so orders with equal dates (and equal names in
   * the ascending case) still sort in a fixed, repeatable order. Each one is a getter, so every
   * read builds a new Comparator instance.
   */
  companion object {
    /**
     * It presents the most recent first:
     *
     * first in descending by placed-at date, falling back to the Order identifier
     */
    val DESCENDING_ACTIVE_ORDER_COMPARATOR: Comparator<Order>
      get() = compareByDescending<Order> { it.placedAtDate }
          .thenBy { it.id }

    /**
     * It presents the oldest first:
     *
     * first in ascending by placed-at date, falling back to [Order.name], and finally the order
     * identifier
     */
    val ASCENDING_ACTIVE_ORDER_COMPARATOR: Comparator<Order>
      get() = compareBy<Order> { it.placedAtDate }
          .thenBy { it.name }
          .thenBy { it.id }
  }
}
