/*
 * Defines the row kinds of the order detail list: an order with its quick-action status and
 * fulfillment display flags, a spacer, a load-more state, and headers for a section, a filter and
 * a sort choice.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.LoadMoreState
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.OrderHubWorkflowProps
import com.squareup.ui.orderhub.OrderQuickActionStatus
import com.squareup.ui.orderhub.overview.Filter

sealed class OrderDetailRow {
    data class OrderRow(
            val order: Order,
            val quickActionStatus: OrderQuickActionStatus?,
            val isFulfillmentTime: Boolean,
            val canShowFulfillmentCaret: Boolean,
            val orderErrorListPrint: List<String>
    ) : OrderDetailRow()

    object Spacer : OrderDetailRow()

    data class LoadMore(
            val loadMoreState: LoadMoreState): OrderDetailRow()

    data class SectionHeader(
            val filter: Filter): OrderDetailRow()

    data class FilterHeader(
            val filter: Filter): OrderDetailRow()

    /**
     * Pairs the displayed sort name with the sort options and the one that is selected.
     */
    data class SortByHeader(
        val sortName: TextModel<CharSequence>,
        val orderSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected
    ): OrderDetailRow()
}
