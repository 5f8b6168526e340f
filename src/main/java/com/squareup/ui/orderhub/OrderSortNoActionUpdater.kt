/*
 * Keeps the captured order hub state but clears the next workflow action, so nothing further runs
 * after the sort step.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class OrderSortNoActionUpdater(
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(nextWorkflowAction = OrderWorkflowAction.OrderNoWorkflowAction)
  }
}
