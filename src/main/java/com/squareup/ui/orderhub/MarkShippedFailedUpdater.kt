/*
 * Sets order hub state after marking an order shipped fails, storing the given quick-action status
 * map in the detail state and clearing any pending workflow action.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class MarkShippedFailedUpdater(
  private val detailState: DetailState.OrderDetailState,
  private val updatedOrderStatusMap: Map<String, OrderQuickActionStatus>,
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    val newOrderWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction
    // The map is expected to carry this order's entry flagged with an error and no longer loading.
    val orderDetailState =
      detailState.copy(orderQuickActionStatusMap = updatedOrderStatusMap)
    updater.state =
      state.copy(
        detailState = orderDetailState,
        nextWorkflowAction = newOrderWorkflowAction
      )
  }
}
