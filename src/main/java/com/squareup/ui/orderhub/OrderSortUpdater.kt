/*
 * Rebuilds order hub state with a newly selected order sort, keeping the current filter, synced
 * orders and other settings.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.ordersort.OrderSort
import com.squareup.workflow1.WorkflowAction

internal class OrderSortUpdater(
  private val workflow: RealOrderHubWorkflow,
  private val orderDetailState: DetailState.OrderDetailState,
  private val state: OrderHubState,
  private val inputSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected,
  private val newSort: OrderSort
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    // State is rebuilt through the workflow rather than copied so derived values follow the new
    // sort; filter, last sync date and quick-action statuses come from the detail state, the rest
    // from the captured hub state, and the pending action is cleared.
    updater.state = workflow.getOrderHubStateFromValues(
      selectedFilter = orderDetailState.selectedFilter,
      syncedOrders = state.syncedOrders,
      isReadOnly = state.isReadOnly,
      isOverviewDetail = state.isOverviewDetail,
      orderWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction,
      lastSyncDate = orderDetailState.lastSyncDate,
      orderQuickActionStatusMap = orderDetailState.orderQuickActionStatusMap,
      isQuickActionsEnabled = state.isQuickActionsEnabled,
      inputSort = inputSortListWithSelected.copy(newSelectedOrderSort = newSort),
      ordersWithPrinterErrors = state.ordersWithPrinterErrors
    )
  }
}
