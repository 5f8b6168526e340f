/*
 * Handles retry and cancel on the fetch-failed dialog for search, reading the failed order id from
 * the captured state's own pending action rather than from a separate action argument. Both
 * branches overwrite the updater's state with a copy of that captured state.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderAction
import com.squareup.ui.orderhub.OrderWorkflowAction.FetchOrderFailedAction
import com.squareup.ui.orderhub.OrderWorkflowAction.OrderNoWorkflowAction
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.CancelFetchOrder
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen.Event.RetryFetchOrder
import com.squareup.workflow1.WorkflowAction

internal class SearchFetchFailedEventHandler(private val state: OrderHubState) :
  (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater, OrderHubFetchOrderFailedDialogScreen.Event) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater,
    event: OrderHubFetchOrderFailedDialogScreen.Event
  ) {
    when (event) {
      // Retry only works when the captured pending action is a FetchOrderFailedAction; otherwise
      // the cast throws.
      RetryFetchOrder ->
        updater.state =
          state.copy(
            nextWorkflowAction = FetchOrderAction(
              orderId = (state.nextWorkflowAction as FetchOrderFailedAction).orderId
            )
          )

      CancelFetchOrder ->
        updater.state = state.copy(nextWorkflowAction = OrderNoWorkflowAction)
    }
  }
}
