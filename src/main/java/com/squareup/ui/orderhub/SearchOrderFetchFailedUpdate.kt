/*
 * Turns a pending FetchOrderAction in the captured state into a FetchOrderFailedAction for the
 * same order id and writes it as the updater's new state. The captured pending action must be a
 * FetchOrderAction or the cast throws.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderAction
import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderFailedAction
import com.squareup.workflow1.WorkflowAction

internal class SearchOrderFetchFailedUpdate(private val state: OrderHubState) :
  (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(
        nextWorkflowAction = FetchOrderFailedAction(
          orderId = (state.nextWorkflowAction as FetchOrderAction).orderId
        )
      )
  }
}
