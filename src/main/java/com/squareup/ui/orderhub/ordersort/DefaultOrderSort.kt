/*
 * Defines four built-in ways to order a list of orders, each a singleton that implements OrderSort
 * by returning a new list from sortedWith and a comparator. Two sorts compare placement dates, and
 * two compare the primary fulfillment's time, falling back to the placement date. A missing date
 * becomes MAX or MIN, picked so that fully undated orders land at the front in all four sorts. The
 * companion object exposes the default sort and the list of all four.
 */
package com.squareup.ui.orderhub.ordersort

import com.squareup.ordermanager.R
import com.squareup.ordermanagerdata.modelextensions.placedAtDate
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.orderhub.util.modelextensions.getFulfillmentTime
import org.threeten.bp.OffsetDateTime

/*
 * Represents a sort order defined in this client
 */
sealed class DefaultOrderSort : OrderSort {
  /**
   * Orders a null id after any non-null id, and treats two nulls as equal. Non-null ids compare as
   * text, so "10" sorts before "9".
   */
  fun shortReferenceCompare(
    thisShortReferenceId: String?,
    thatShortReferenceId: String?
  ): Int = when {
    thisShortReferenceId == thatShortReferenceId -> 0
    thisShortReferenceId == null -> 1
    thatShortReferenceId == null -> -1
    else -> thisShortReferenceId.compareTo(thatShortReferenceId)
  }

  object OrderDateNewest : DefaultOrderSort() {
    override fun name() = ResourceString(R.string.orderhub_sort_created_at_newest)
    /**
     * Returning -1 when o1 is later puts the latest placement first. Equal dates return 0, and
     * sortedWith is stable, so those orders keep their input order.
     */
    override fun sort(orders: List<Order>): List<Order> = orders.sortedWith(Comparator { o1, o2 ->
      val o1Date = o1.placedAtDate ?: OffsetDateTime.MAX
      val o2Date = o2.placedAtDate ?: OffsetDateTime.MAX
      when {
        o1Date == o2Date -> 0
        o1Date.isAfter(o2Date) -> -1
        else -> 1
      }
    })

    override fun id() = "OrderDateNewest"
    override fun isFulfillmentTime() = false
    override fun analyticsDescription() = "Created At - Descending"
  }

  object OrderDateOldest : DefaultOrderSort() {
    override fun name() = ResourceString(R.string.orderhub_sort_created_at_oldest)
    /**
     * Earliest placement comes first, and a missing date becomes MIN so the undated order leads.
     */
    override fun sort(orders: List<Order>): List<Order> = orders.sortedWith(Comparator { o1, o2 ->
      val o1Date = o1.placedAtDate ?: OffsetDateTime.MIN
      val o2Date = o2.placedAtDate ?: OffsetDateTime.MIN
      when {
        o1Date == o2Date -> 0
        o1Date.isAfter(o2Date) -> 1
        else -> -1
      }
    })

    override fun id() = "OrderDateOldest"
    override fun isFulfillmentTime() = false
    override fun analyticsDescription() = "Created At - Ascending"
  }

  object FulfillmentDateLeastUrgent : DefaultOrderSort() {
    override fun name() = ResourceString(R.string.orderhub_sort_fulfillment_least_urgent)
    /**
     * The time comes from the fulfillment time, then the placement date, then MAX. Later times
     * sort first, so an order with neither date comes first.
     */
    override fun sort(orders: List<Order>): List<Order> = orders.sortedWith(Comparator { o1, o2 ->
      val o1Date: OffsetDateTime =
        o1.primaryFulfillment.getFulfillmentTime() ?: o1.placedAtDate
          ?: OffsetDateTime.MAX
      val o2Date: OffsetDateTime =
        o2.primaryFulfillment.getFulfillmentTime() ?: o2.placedAtDate
          ?: OffsetDateTime.MAX
      when {
        // Equal times fall back to the short reference id, which gives ties a fixed order.
        o1Date == o2Date -> shortReferenceCompare(o1.shortReferenceId, o2.shortReferenceId)
        o1Date.isAfter(o2Date) -> -1
        else -> 1
      }
    })

    override fun id() = "FulfillmentDateLeastUrgent"
    override fun isFulfillmentTime() = true
    override fun analyticsDescription() = "Fulfillment Time - Ascending"
  }

  object FulfillmentDateMostUrgent : DefaultOrderSort() {
    override fun name() = ResourceString(R.string.orderhub_sort_fulfillment_most_urgent)
    /**
     * The same fallback chain ends in MIN here, and earlier times sort first, so an order with
     * neither date still leads.
     */
    override fun sort(orders: List<Order>): List<Order> = orders.sortedWith(Comparator { o1, o2 ->
      val o1Date: OffsetDateTime = o1.primaryFulfillment.getFulfillmentTime()
        ?: o1.placedAtDate
        ?: OffsetDateTime.MIN
      val o2Date: OffsetDateTime =
        o2.primaryFulfillment.getFulfillmentTime()
          ?: o2.placedAtDate
          ?: OffsetDateTime.MIN
      when {
        o1Date == o2Date -> shortReferenceCompare(o1.shortReferenceId, o2.shortReferenceId)
        o1Date.isAfter(o2Date) -> 1
        else -> -1
      }
    })

    override fun id() = "FulfillmentDateMostUrgent"
    override fun isFulfillmentTime() = true
    override fun analyticsDescription() = "Fulfillment Time - Descending"
  }

  companion object {
    /**
     * Newest placement date first.
     */
    val DEFAULT_SORT: DefaultOrderSort = OrderDateNewest

    val DEFAULT_SORTS = listOf<DefaultOrderSort>(
        OrderDateNewest,
        OrderDateOldest,
        FulfillmentDateLeastUrgent,
        FulfillmentDateMostUrgent
    )
  }
}
