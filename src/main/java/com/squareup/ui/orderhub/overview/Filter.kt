/*
 * Defines the filters an order list can be narrowed by: order group, payment status, fulfillment
 * type, curbside, dine-in and source. It also builds the map from each filter to the orders it
 * matches. getGroupedFilters is the entry point. It groups orders by the supported order groups
 * and keeps an entry for every supported status. It then appends payment, type and source filters
 * computed over orders outside COMPLETED, each block sorted by display name. getSearchQuery turns
 * a chosen filter into a SearchQuery, and getActiveSubsetOrderMap trims a grouped map to its
 * non-empty active statuses.
 */
package com.squareup.ui.orderhub.overview

import androidx.annotation.StringRes
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.SearchQuery
import com.squareup.ordermanagerdata.modelextensions.activeSubGroup
import com.squareup.ordermanagerdata.modelextensions.group
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.sdk.orders.api.models.OrderGroup.ACTIVE
import com.squareup.sdk.orders.api.models.OrderGroup.ARRIVED
import com.squareup.sdk.orders.api.models.OrderGroup.COMPLETED
import com.squareup.sdk.orders.api.models.OrderGroup.IN_PROGRESS
import com.squareup.sdk.orders.api.models.OrderGroup.NEW
import com.squareup.sdk.orders.api.models.OrderGroup.READY
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus.AUTHORIZED
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus.PARTIALLY_PAID
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.ui.orderhub.util.modelextensions.isAuthorized
import com.squareup.ui.orderhub.util.modelextensions.isPaid
import com.squareup.ui.orderhub.util.modelextensions.isPartiallyPaid
import com.squareup.ui.orderhub.util.modelextensions.isUnpaid
import com.squareup.util.Res
import java.util.Locale
import java.util.SortedMap
import org.threeten.bp.ZonedDateTime

/**
 * Filters that orders can be grouped by.
 */
sealed class Filter {
  abstract fun getFilterName(res: Res): String
  abstract fun getGroupName(res: Res): String
  /**
   * Falls back to the full name. Status and PaymentStatus override it with their own short labels.
   */
  open fun getFilterNameShort(res: Res): String = getFilterName(res)

  /**
   * Returns an all-lowercase filter name.
   */
  open fun getFilterNameShortLowerCased(
    res: Res,
    locale: Locale
  ): String = getFilterNameShort(res).lowercase(locale)

  /**
   * canShowUnpaidOrders takes part in data-class equality, so Status(NEW) and Status(NEW, true)
   * are different map keys. It changes only the header text, not the label.
   */
  data class Status(
    val orderGroup: OrderGroup,
    val canShowUnpaidOrders: Boolean = false
  ) : Filter() {
    override fun getFilterName(res: Res): String = res.getString(getNameRes(orderGroup))
    override fun getFilterNameShort(res: Res): String = res.getString(getShortNameRes(orderGroup))

    override fun getGroupName(res: Res): String {
      return if (canShowUnpaidOrders) {
        res.getString(R.string.orderhub_order_filter_header_order_status_sentence_case)
      } else {
        res.getString(R.string.orderhub_order_filter_header_status_sentence_case)
      }
    }
  }

  data class PaymentStatus(
    val state: OrderPaymentStatus
  ) : Filter() {
    override fun getFilterName(res: Res): String = res.getString(state.toStringRes())
    override fun getFilterNameShort(res: Res): String = res.getString(state.toStringRes())

    override fun getGroupName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_header_payment_status_sentence_case)

    /**
     * Each state is checked against its own order predicate. UNKNOWN never matches, so such orders
     * never land in any payment bucket.
     */
    fun appliesToOrder(order: Order): Boolean {
      return when (state) {
        OrderPaymentStatus.PAID -> order.isPaid
        OrderPaymentStatus.AUTHORIZED -> order.isAuthorized
        OrderPaymentStatus.PARTIALLY_PAID -> order.isPartiallyPaid
        OrderPaymentStatus.UNPAID -> order.isUnpaid
        OrderPaymentStatus.UNKNOWN -> false
      }
    }
  }

  data class Type(val type: Fulfillment.FulfillmentType) : Filter() {
    override fun getFilterName(res: Res): String = res.getString(getNameRes(type))
    override fun getGroupName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_header_type_sentence_case)
  }

  /**
   * The source is nullable, and a null source or name gives an empty label.
   */
  data class Source(val source: com.squareup.sdk.orders.api.models.Source?) : Filter() {
    override fun getFilterName(res: Res): String = source?.name.orEmpty()
    override fun getGroupName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_header_source_sentence_case)

    /**
     * Returns the name exactly as stored, without lowercasing it as the inherited version does.
     */
    override fun getFilterNameShortLowerCased(
      res: Res,
      locale: Locale
    ): String {
      return getFilterName(res)
    }
  }

  /**
   * Singleton, so every curbside order maps to the same key when grouped.
   */
  object Curbside : Filter() {
    override fun getFilterName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_value_type_curbside)

    override fun getGroupName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_header_type_sentence_case)
  }

  object DineIn : Filter() {
    override fun getFilterName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_value_type_dinein)

    override fun getGroupName(res: Res): String =
      res.getString(R.string.orderhub_order_filter_header_type_sentence_case)
  }

  companion object {
    /**
     * Built with canShowUnpaidOrders left false, so it equals Status(ACTIVE) but not
     * Status(ACTIVE, true).
     */
    val DEFAULT: Filter by lazy { Status(ACTIVE) }

    private val ACTIVE_STATUSES: Set<Filter> by lazy {
      setOf(
        Status(IN_PROGRESS), Status(READY), Status(NEW), Status(ARRIVED)
      )
    }

    /**
     * Needed alongside ACTIVE_STATUSES because the flag is part of equality, and a map built with
     * the flag set would match none of the entries above.
     */
    private val ACTIVE_ORDER_STATUSES: Set<Filter> by lazy {
      setOf(
        Status(IN_PROGRESS, true),
        Status(READY, true),
        Status(NEW, true),
        Status(ARRIVED, true)
      )
    }

    fun getGroupedFilters(
      orders: List<Order>,
      supportedStatusFilterGroups: List<OrderGroup>,
      res: Res,
      canShowUnpaidOrders: Boolean = false
    ): Map<Filter, List<Order>> {
      // Supplies both the key set and the order of the status section of the result.
      val defaultStatusFilters = supportedStatusFilterGroups.map { Status(it, canShowUnpaidOrders) }

      // With no orders, only the status entries are returned, each with an empty list; no payment,
      // type or source entries appear.
      if (orders.isEmpty()) {
        return defaultStatusFilters.associateWith { emptyList() }
      }

      // Groups missing from supportedStatusFilterGroups are dropped, and missing ones get empty
      // lists. Example: supported [NEW, READY] with orders only in NEW gives {NEW: orders, READY:
      // []}, followed by the open-order filters. The appended keys are other subclasses, so they
      // never replace a status key.
      return groupedBySupportedOrderGroups(orders, supportedStatusFilterGroups)
        .mapKeys { Status(it.key, canShowUnpaidOrders) }
        // Always show an entry for each supported status filter
        .let { orderFilters: Map<Status, List<Order>> ->
          defaultStatusFilters.associateWith { orderFilters[it] ?: emptyList() }
        }
        .plus(openOrdersFilters(orders, res, canShowUnpaidOrders))
    }

    private fun openOrdersFilters(
      orders: List<Order>,
      res: Res,
      canShowUnpaidOrders: Boolean
    ): Map<Filter, List<Order>> {
      // Sorted maps built with this comparator treat two filters whose names compare equal as one
      // key.
      val comparator = filterComparator(res)
      // Payment, type and source filters count only orders whose group is not COMPLETED.
      val openOrders = orders.filterNot { it.group == COMPLETED }

      // Orders with no fulfillment type are left out before typeFilter runs, because its fallback
      // branch requires a non-null type.
      val fulfillmentFilters = openOrders
          .filterNot { it.primaryFulfillment.type == null }
          .groupBy { it.typeFilter }
          .toSortedMap(comparator)

      // Orders without a source name are skipped, so no Source filter with an empty label is
      // produced here.
      val sourceFilters = openOrders
          .filterNot { it.source?.name == null }
          .groupBy { it.sourceFilter }
          .toSortedMap(comparator)

      // The linked map keeps sections in insertion order: payment (only when the flag is set),
      // then type, then source, each sorted by name within itself.
      return linkedMapOf<Filter, List<Order>>()
          .apply {
            if (canShowUnpaidOrders) {
              putAll(paymentFilters(openOrders, comparator))
            }
            putAll(fulfillmentFilters)
            putAll(sourceFilters)
          }
    }

    /**
     * Buckets open orders by payment status. An order is added only when appliesToOrder confirms
     * the status computed for it.
     */
    private fun paymentFilters(
      openOrders: List<Order>,
      filterComparator: Comparator<Filter>
    ): SortedMap<Filter, MutableList<Order>> {
      return mutableMapOf<Filter, MutableList<Order>>()
          .also { map ->
            openOrders.forEach { order ->
              val state = order.paymentStatus
              val status = PaymentStatus(state)
              if (status.appliesToOrder(order)) {
                // A partially paid order that is also authorized is listed under both AUTHORIZED
                // and PARTIALLY_PAID.
                if (state == PARTIALLY_PAID && order.isAuthorized) {
                  map.getOrPut(PaymentStatus(AUTHORIZED)) { mutableListOf() }
                      .add(order)
                }

                map.getOrPut(status) { mutableListOf() }
                    .add(order)
              }
            }
          }.toSortedMap(filterComparator)
    }

    private fun groupedBySupportedOrderGroups(
      orders: List<Order>,
      supportedStatusFilterGroups: List<OrderGroup>
    ): Map<OrderGroup, List<Order>> {
      // Pairs each order with every supported group it belongs to, so one order can appear under
      // several groups. distinctBy then keeps one order per id within each group.
      return orders.asSequence()
          .flatMap { order ->
            order.supportedOrderGroups(supportedStatusFilterGroups).asSequence().map { it to order }
          }
          .groupBy({ it.first }, { it.second })
          .mapValues { (_, orders) -> orders.distinctBy { it.id } }
    }

    private fun Order.supportedOrderGroups(
      supportedStatusFilterGroups: List<OrderGroup>
    ): Set<OrderGroup> {
      // Keeps only the order's groups that are supported. The active subgroup is then added when
      // it is present and also supported. Example: groups {ACTIVE}, subgroup READY, supported
      // [ACTIVE, READY] gives {ACTIVE, READY}.
      val orderGroups = orderGroups.filter { it in supportedStatusFilterGroups }.toSet()
      val actualSubGroup = activeSubGroup

      return if (actualSubGroup == null || actualSubGroup !in supportedStatusFilterGroups) {
        orderGroups
      } else {
        orderGroups + actualSubGroup
      }
    }

    /**
     * Derives an active subset of orders from the map of all "filters" and the orders
     * they match, keeping only non-empty entries whose filter is an active status.
     */
    fun getActiveSubsetOrderMap(allOrdersByFilter: Map<Filter, List<Order>>):
        Map<Filter, List<Order>> {
      // The ACTIVE filter itself is in neither set, so only its subgroups survive, and only when
      // they have orders.
      return allOrdersByFilter.filterKeys { it in ACTIVE_STATUSES || it in ACTIVE_ORDER_STATUSES }
          .filterValues { it.isNotEmpty() }
    }

    /**
     * Labels are resolved through res on every comparison and compared with plain
     * String.compareTo, which is case-sensitive.
     */
    private fun filterComparator(res: Res) = Comparator<Filter> { l, r ->
      l.getFilterName(res).compareTo(r.getFilterName(res))
    }
  }
}

fun Filter.getSearchQuery(
  searchTerm: String,
  searchRangeMillis: Long,
  searchTime: ZonedDateTime
): SearchQuery {
  // Curbside and DineIn both search ACTIVE orders with a fixed fulfillment type and extra filter.
  // Any filter type not matched here falls to the else branch. A PaymentStatus filter therefore
  // yields ACTIVE with null type and source.
  return when (this) {
    is Filter.Curbside -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        OrderGroup.ACTIVE,
        Fulfillment.FulfillmentType.PICKUP,
        null,
        SearchQuery.curbsideFilter
    )
    is Filter.DineIn -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        OrderGroup.ACTIVE,
        Fulfillment.FulfillmentType.DELIVERY,
        null,
        SearchQuery.dineInFilter
    )
    // Status, type and source filters each narrow only their own dimension.
    else -> SearchQuery(
        searchTerm,
        searchRangeMillis,
        searchTime,
        (this as? Filter.Status)?.orderGroup ?: OrderGroup.ACTIVE,
        (this as? Filter.Type)?.type,
        (this as? Filter.Source)?.source
    )
  }
}

/**
 * Returns true if this [Filter] represents [OrderGroup.ACTIVE].
 */
fun Filter.isActive(): Boolean {
  return this is Filter.Status && orderGroup == OrderGroup.ACTIVE
}

/**
 * Returns true if this [Filter] represents [OrderGroup.COMPLETED].
 */
fun Filter.isCompletedFilter(): Boolean {
  return this is Filter.Status && orderGroup == OrderGroup.COMPLETED
}

/**
 * Curbside is tested before dine-in, so an order matching both maps to Curbside. The fallback
 * asserts a non-null type and throws otherwise.
 */
val Order.typeFilter: Filter
  get() {
    return when {
      primaryFulfillment.isCurbsidePickup -> Filter.Curbside
      primaryFulfillment.isDineIn -> Filter.DineIn
      else -> Filter.Type(primaryFulfillment.type!!)
    }
  }

/**
 * Wraps the order's source even when it is null. openOrdersFilters drops orders whose source name
 * is null before calling it.
 */
val Order.sourceFilter: Filter.Source
  get() = Filter.Source(source)

@StringRes
private fun getNameRes(
  type: Fulfillment.FulfillmentType
): Int = when (type) {
  Fulfillment.FulfillmentType.CUSTOM -> R.string.orderhub_order_filter_value_type_custom
  Fulfillment.FulfillmentType.DIGITAL -> R.string.orderhub_order_filter_value_type_digital
  Fulfillment.FulfillmentType.DELIVERY -> R.string.orderhub_order_filter_value_type_delivery
  Fulfillment.FulfillmentType.MANAGED_DELIVERY -> R.string.orderhub_order_filter_value_type_managed_delivery
  Fulfillment.FulfillmentType.PICKUP -> R.string.orderhub_order_filter_value_type_pickup
  Fulfillment.FulfillmentType.SHIPMENT -> R.string.orderhub_order_filter_value_type_shipment
  // This enum value has no label and fails loudly if it ever reaches a filter.
  Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE ->
    throw IllegalStateException("unsupported fulfillment type $type")
}

@StringRes
private fun getNameRes(order: OrderGroup): Int {
  // Only the seven listed groups have labels; any other group throws.
  return when (order) {
    OrderGroup.ACTIVE -> R.string.orderhub_order_filter_value_status_active
    OrderGroup.ARRIVED -> R.string.orderhub_order_filter_value_status_arrived
    OrderGroup.COMPLETED -> R.string.orderhub_order_filter_value_status_completed
    OrderGroup.IN_PROGRESS -> R.string.orderhub_order_filter_value_status_in_progress
    OrderGroup.NEW -> R.string.orderhub_order_filter_value_status_new
    OrderGroup.READY -> R.string.orderhub_order_filter_value_status_ready
    OrderGroup.UPCOMING -> R.string.orderhub_order_filter_value_status_upcoming
    else -> throw IllegalStateException("Unexpected order group $order")
  }
}

@StringRes
internal fun getShortNameRes(order: OrderGroup): Int {
  // Returns the same resources as getNameRes for every group, so Status short and full names
  // currently match.
  return when (order) {
    OrderGroup.ACTIVE -> R.string.orderhub_order_filter_value_status_active
    OrderGroup.ARRIVED -> R.string.orderhub_order_filter_value_status_arrived
    OrderGroup.COMPLETED -> R.string.orderhub_order_filter_value_status_completed
    OrderGroup.IN_PROGRESS -> R.string.orderhub_order_filter_value_status_in_progress
    OrderGroup.NEW -> R.string.orderhub_order_filter_value_status_new
    OrderGroup.READY -> R.string.orderhub_order_filter_value_status_ready
    OrderGroup.UPCOMING -> R.string.orderhub_order_filter_value_status_upcoming
    else -> throw IllegalStateException("Unexpected order group $order")
  }
}
