/*
 * Immutable snapshot for the Order Hub workflow, grouping synced orders, overview and detail
 * sub-states, the next action and sort input; refreshOrders defaults to false.
 */
package com.squareup.ui.orderhub

import com.squareup.sdk.orders.api.models.Order

data class OrderHubState(
  val isReadOnly: Boolean,
  val isOverviewDetail: Boolean,
  val syncedOrders: List<Order>,
  val overviewState: OverviewState,
  val detailState: DetailState,
  val nextWorkflowAction: OrderWorkflowAction,
  val isQuickActionsEnabled: Boolean,
  val inputSort: OrderHubWorkflowProps.InputSort,
  val ordersWithPrinterErrors: List<String>,
  val refreshOrders: Boolean = false
)
