/*
 * Turns each order detail screen event into either a change of order hub state or an output,
 * acting as the updater body of a workflow action. It uses the detail state captured at
 * construction, plus the workflow's analytics and state helpers. Most branches cast that captured
 * state to OrderDetailState, so it must be of that type. Viewing an order and starting a quick
 * action are both gated on loading entries in the quick-action status map, and the quick-action
 * branch itself fills in those entries.
 */
package com.squareup.ui.orderhub

import com.squareup.sdk.orders.api.models.Action.Type.BUY_SHIPPING_LABEL
import com.squareup.sdk.orders.api.models.Action.Type.MARK_SHIPPED
import com.squareup.ui.orderhub.DetailState.OrderDetailState
import com.squareup.ui.orderhub.DetailState.SetFulfillmentDetailState
import com.squareup.ui.orderhub.OrderHubResult.ExitedOrder
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderDetailWorkflowAction
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderMarkShippedWorkflowAction
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderNoWorkflowAction
import com.squareup.ui.orderhub.OrderWorkflowAction.SelectOrderSortWorkflowAction
import com.squareup.ui.orderhub.ViewedOrderInput.ViewedOrder
import com.squareup.ui.orderhub.ViewedOrderInput.ViewedOrderBuyShippingLabel
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderHubActionName.ORDER_HUB_QUICK_ACTIONS
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderHubActionName.ORDER_HUB_TAP_ORDER_DETAIL
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.FilterSelected
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.LoadMoreCompletedOrders
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.QuickActionSelected
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.RefreshOrders
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.SetFulfillmentTime
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.SortSelected
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen.Event.ViewOrder
import com.squareup.ui.orderhub.util.modelextensions.primaryAction
import com.squareup.workflow1.WorkflowAction

/**
 * detailState is a snapshot taken at construction, not updater.state.detailState, and the new
 * quick-action map is built from this snapshot.
 */
internal class DetailEventHandler(
  private val detailState: DetailState,
  private val workflow: RealOrderHubWorkflow
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater, OrderHubDetailScreen.Event) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater,
    event: OrderHubDetailScreen.Event
  ) {
    when (event) {
      is ViewOrder -> {
        // A null order id throws here, before any state change.
        workflow.orderHubAnalytics.logEvent(event.viewedOrder.id!!, ORDER_HUB_TAP_ORDER_DETAIL)
        // If no synced order has the tapped id, the event is ignored.
        val order = updater.state.syncedOrders.firstOrNull {
          it.id == event.viewedOrder.id
        }

        // A loading entry for any order blocks viewing: with order A loading, tapping order B does
        // nothing until A is no longer loading.
        val loadingActionMap =
          (detailState as OrderDetailState).orderQuickActionStatusMap.filterValues { it.isLoading }
        if (loadingActionMap.isEmpty() && order != null) {
          updater.state =
            updater.state.copy(nextWorkflowAction = OrderDetailWorkflowAction(ViewedOrder(order)))
        }
      }

      // Emits ExitedOrder without touching state.
      OrderHubDetailScreen.Event.GoBack -> updater.setOutput(ExitedOrder)

      is FilterSelected -> {
        workflow.orderHubAnalytics.logFilterSelection(event.filter)
        updater.state =
          workflow.getStateAfterFilterSelected(updater.state, event.filter)
      }

      is SortSelected -> {
        workflow.orderHubAnalytics.logSortTapped()
        updater.state = updater.state.copy(
          nextWorkflowAction = SelectOrderSortWorkflowAction(event.orderSortListWithSelected)
        )
      }

      LoadMoreCompletedOrders -> {
        // Pagination requests are dropped when no more orders can be loaded.
        if ((detailState as OrderDetailState).canLoadMoreOrders) {
          updater.state =
            workflow.getStateAfterPaginationRequested(updater.state)
        }
      }

      is SetFulfillmentTime -> {
        // The new detail state for the chosen order holds the current OrderDetailState.
        updater.state =
          updater.state.copy(
            detailState = SetFulfillmentDetailState(event.order, detailState as OrderDetailState),
          )
      }

      RefreshOrders -> {
        updater.state = updater.state.copy(refreshOrders = true)
      }

      is QuickActionSelected -> {
        val orderQuickActionStatusMap =
          (detailState as OrderDetailState).orderQuickActionStatusMap
        // If another quick action is not in flight, the user can attempt to
        // start another quick action.
        val isQuickActionInFlight = orderQuickActionStatusMap[event.order.id]?.isLoading ?: false
        // A pending mark-shipped action also blocks a new quick action for any order.
        if (!isQuickActionInFlight &&
          updater.state.nextWorkflowAction !is OrderMarkShippedWorkflowAction
        ) {
          workflow.orderHubAnalytics.logEvent(event.order.id!!, ORDER_HUB_QUICK_ACTIONS)
          // BUY_SHIPPING_LABEL opens the label flow in detail, MARK_SHIPPED queues the
          // mark-shipped action, and any other type, null included, yields OrderNoWorkflowAction.
          val quickActionType = event.order.primaryAction?.type
          val workflowAction = when (quickActionType) {
            BUY_SHIPPING_LABEL ->
              OrderDetailWorkflowAction(ViewedOrderBuyShippingLabel(event.order))

            MARK_SHIPPED ->
              OrderMarkShippedWorkflowAction(event.order)

            else -> OrderNoWorkflowAction
          }

          // This is a copy, so the captured map stays unchanged.
          val orderQuickActionsMap = orderQuickActionStatusMap.toMutableMap()
          // Don't show in flight UI for the BUY_SHIPPING_LABEL quick action.
          if (quickActionType != BUY_SHIPPING_LABEL) {
            // Every other type is marked loading with no error, and a null type throws at the !!.
            val orderQuickActionStatus =
              OrderQuickActionStatus(
                actionType = quickActionType!!,
                isLoading = true,
                hasError = false
              )

            orderQuickActionsMap[event.order.id!!] = orderQuickActionStatus
          }

          // The earlier cast smart-casts detailState, so this copy keeps its other fields and
          // swaps in the new map.
          updater.state = updater.state.copy(
            detailState = detailState.copy(
              orderQuickActionStatusMap = orderQuickActionsMap
            ),
            nextWorkflowAction = workflowAction
          )
        }
      }
    }
  }
}
