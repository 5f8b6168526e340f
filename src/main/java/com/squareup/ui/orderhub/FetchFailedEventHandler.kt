/*
 * Handles the fetch-failed dialog's retry and cancel events by replacing the updater's state with
 * a copy of the state captured at construction. Retry queues a new fetch for the same order, while
 * cancel clears the pending action.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderAction
import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderFailedAction
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderNoWorkflowAction
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.CancelFetchOrder
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.RetryFetchOrder
import com.squareup.workflow1.WorkflowAction

internal class FetchFailedEventHandler(
  private val action: OrderWorkflowAction,
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater, OrderHubFetchOrderFailedDialogScreen.Event) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater,
    event: OrderHubFetchOrderFailedDialogScreen.Event
  ) {
    when (event) {
      // Retry requires action to be a FetchOrderFailedAction, whose order id it reuses; any other
      // action throws on the cast.
      RetryFetchOrder ->
        updater.state =
          state.copy(
            nextWorkflowAction = FetchOrderAction(
              orderId = (action as FetchOrderFailedAction).orderId
            )
          )

      CancelFetchOrder ->
        updater.state = state.copy(nextWorkflowAction = OrderNoWorkflowAction)
    }
  }
}
