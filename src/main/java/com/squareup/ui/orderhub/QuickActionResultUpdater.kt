/*
 * Applies the outcome of a quick action on one order to the hub state, and only when the detail
 * state is an OrderDetailState. A success whose order id matches swaps that order into the synced
 * list and drops its pending quick-action entry. A failure flags the entry in the status map
 * instead. The whole state is then rebuilt from the current values through the workflow's state
 * builder.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

internal class QuickActionResultUpdater(
  private val result: ResultState<Order>,
  private val orderId: String,
  private val workflow: RealOrderHubWorkflow
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    val detailState = updater.state.detailState
    // Any other detail state leaves the updater's state untouched.
    if (detailState is DetailState.OrderDetailState) {
      val orderQuickAction = detailState.orderQuickActionStatusMap.toMutableMap()
      var syncedOrders = updater.state.syncedOrders
      if (result is ResultState.Success) {
        // Replace the updated order and clear its pending quick action.
        if (orderId == result.response.id) {
          orderQuickAction.remove(orderId)
          syncedOrders = updater.state.syncedOrders.map { order ->
            if (orderId == order.id) result.response else order
          }
        }
      } else {
        // An entry for orderId must already exist, or the !! throws.
        val status = orderQuickAction[orderId]!!
        // Keeps the first component and sets the second and third positional fields to false and
        // true.
        orderQuickAction[orderId] = status.copy(status.component1(), false, true)
      }
      val state = updater.state.overviewState
      val filter = state.selectedFilter
      val isReadOnly = updater.state.isReadOnly
      val isOverviewDetail = updater.state.isOverviewDetail
      val nextWorkflowAction = updater.state.nextWorkflowAction
      val syncingError = detailState.syncingError
      val lastSyncDate = detailState.lastSyncDate
      val isQuickActionsEnabled = updater.state.isQuickActionsEnabled
      val inputSort = updater.state.inputSort
      val ordersWithPrinterErrors = updater.state.ordersWithPrinterErrors
      // Each rebuild from this updater passes showAutoExpiredOrders as false.
      updater.state = workflow.getOrderHubStateFromValues(filter, syncedOrders, isReadOnly, isOverviewDetail, nextWorkflowAction,
          syncingError, showAutoExpiredOrders = false,
          lastSyncDate = lastSyncDate, orderQuickActionStatusMap = orderQuickAction,
          isQuickActionsEnabled = isQuickActionsEnabled, inputSort = inputSort,
          ordersWithPrinterErrors = ordersWithPrinterErrors)
    }
  }
}
