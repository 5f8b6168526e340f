/*
 * Models the order detail pane as one of two states: the filtered order list with its loading,
 * sync and sort settings, or a step that sets fulfillment for a single order.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.overview.Filter
import org.threeten.bp.ZonedDateTime

sealed class DetailState {
  data class OrderDetailState(
    val selectedFilter: Filter,
    val filteredOrders: Map<Filter, List<Order>>,
    val loadingMoreOrders: Boolean,
    val loadingInitialState: Boolean,
    val canLoadMoreOrders: Boolean,
    val syncingError: ResultState.Failure? = null,
    val lastSyncDate: ZonedDateTime? = null,
    val orderQuickActionStatusMap: Map<String, OrderQuickActionStatus> = mapOf(),
    val shouldDisplaySectionHeaders: Boolean,
    val canShowFulfillmentCaret: Boolean,
    val sortState: SortState
  ) : DetailState()

  /**
   * Holds the list state that the fulfillment step was opened from, so the list can be shown again
   * afterwards.
   */
  data class SetFulfillmentDetailState(
    val order: Order,
    val returnState: OrderDetailState
  ) : DetailState()
}
