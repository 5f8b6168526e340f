/*
 * On a successful search fetch, sets the pending action to show the fetched order in the detail
 * flow, starting from the captured state rather than updater.state. The result must be
 * ResultState.Success or the cast throws.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderDetailWorkflowAction
import com.squareup.ui.orderhub.ViewedOrderInput.ViewedOrder
import com.squareup.workflow1.WorkflowAction

internal class SearchOrderFetchedUpdate(
  private val state: OrderHubState,
  private val result: ResultState<Order>
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(
        nextWorkflowAction = OrderDetailWorkflowAction(
          ViewedOrder((result as ResultState.Success<Order>).response)
        )
      )
  }
}
