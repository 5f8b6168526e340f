/*
 * Sets the hub state's next workflow action to show the viewed order in the order detail flow;
 * every other state field is kept through copy.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

internal class MarkOrderViewedUpdater(
  private val result: ResultState<Order>
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state = updater.state.copy(
        nextWorkflowAction = OrderWorkflowAction.OrderDetailWorkflowAction(
            ViewedOrderInput.ViewedOrder((result as ResultState.Success<Order>).response)
        )
    )
  }
}
