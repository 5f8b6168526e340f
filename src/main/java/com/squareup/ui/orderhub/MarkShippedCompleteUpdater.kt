/*
 * Sets order hub state after a mark-shipped flow completes, storing the given quick-action status
 * map in the detail state and clearing any pending workflow action.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class MarkShippedCompleteUpdater(
  private val detailState: DetailState.OrderDetailState,
  private val updatedOrderStatusMap: Map<String, OrderQuickActionStatus>,
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    val newOrderWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction
    // The map is expected to already lack this order's entry, as removed by the result handler
    // before this runs.
    val orderDetailState =
      detailState.copy(orderQuickActionStatusMap = updatedOrderStatusMap)
    updater.state =
      state.copy(
        detailState = orderDetailState,
        nextWorkflowAction = newOrderWorkflowAction
      )
  }
}
