/*
 * Records a failed order fetch by setting the pending workflow action to a FetchOrderFailedAction
 * for the id of the FetchOrderAction it was built with; any other action type throws on the cast.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderAction
import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderFailedAction
import com.squareup.workflow1.WorkflowAction

internal class OrderFetchFailedUpdate(
  private val action: OrderWorkflowAction,
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(
        nextWorkflowAction = FetchOrderFailedAction(
          orderId = (action as FetchOrderAction).orderId
        )
      )
  }
}
