/*
 * Fills a Cycler update for the order detail list from the orders by filter, quick action
 * statuses, header filter, sort state and error list given at construction. Each invoke rebuilds
 * the full row list through asOrderDetailRows, may add a trailing loading row, and asks the
 * coordinator to show the recycler view once the update is ready.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.cycler.Update
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.LoadMoreState
import com.squareup.ui.orderhub.OrderQuickActionStatus
import com.squareup.ui.orderhub.SortState
import com.squareup.ui.orderhub.overview.Filter

/**
 * Cycler update function to update orders in the list, while respecting their quick actions, headers, and filter
 */
internal class RecyclerUpdateFunction(
  private val orders: Map<Filter, List<Order>>,
  private val orderQuickActionStatusMap: Map<String, OrderQuickActionStatus>,
  private val headerRow: Filter?,
  private val shouldDisplaySectionHeaders: Boolean,
  private val canShowFulfillmentCaret: Boolean,
  private val sortState: SortState,
  private val errorList: List<String>,
  private val isLoadingMoreOrders: Boolean,
  private val coordinator: OrderHubDetailCoordinator
) : (Update<OrderDetailRow>) -> Unit {
  override fun invoke(update: Update<OrderDetailRow>) {
    update.data =
        orders.asOrderDetailRows(
            orderQuickActionStatusMap,
            headerRow,
            shouldDisplaySectionHeaders,
            canShowFulfillmentCaret,
            sortState,
            errorList
        )
    // A LOADING load-more row is the extra item only while more orders load; otherwise null leaves
    // no extra item.
    update.extraItem =
        if (isLoadingMoreOrders) OrderDetailRow.LoadMore(LoadMoreState.LOADING) else null
    update.onReady { coordinator.displayRecyclerView() }
  }
}
