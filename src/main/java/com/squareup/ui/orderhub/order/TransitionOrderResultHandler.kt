/*
 * Turns the result of an order transition into a workflow action that replaces the displaying
 * state and reports OrderUpdated. On success it rebuilds the state around the returned order, and
 * a version mismatch switches to the prebuilt mismatch state. Any other failure keeps the current
 * state but shows a dialog that offers a retry of the same fulfillment action.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class TransitionOrderResultHandler(
  private val displayingState: DisplayingOrderDetailsState,
  private val workflow: RealOrderDetailsWorkflow,
  private val fulfillmentAction: OrderManagerFulfillmentAction
) : (ResultState<Order>) -> WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult> {
  override fun invoke(result: ResultState<Order>): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult> {
    // The VersionMismatchError branch must stay above the general Failure branch, because when
    // takes the first match and would otherwise send a mismatch to the retry dialog.
    val newState: DisplayingOrderDetailsState = when (result) {
      is ResultState.Success -> DisplayingOrderDetailsState(
          isReadOnly = displayingState.isReadOnly,
          showOrderIdInActionBar = displayingState.showOrderIdInActionBar,
          order = result.response,
          tendersFinalized = displayingState.dineInDetailsState.paymentOrder?.tendersFinalized,
          paymentOrder = null,
          orderMarkedInProgress = displayingState.orderMarkedInProgress
      )
      is ResultState.Failure.VersionMismatchError -> {
        workflow.orderHubAnalytics.logActionOnOrderFailed(displayingState.order)
        displayingState.versionMismatchState
      }
      is ResultState.Failure -> {
        workflow.orderHubAnalytics.logActionOnOrderFailed(displayingState.order)
        // Hiding the spinner and clearing pendingFulfillmentAction ends the in-flight action, and
        // the dialog's primary event starts it again.
        displayingState.copy(
            showSpinner = false,
            orderUpdateFailureState = OrderUpdateFailureState(
                failure = result.asOrderUpdateFailure(),
                primaryEvent = OrderHubOrderUpdateFailedDialogScreen.Event.RetryFulfillmentAction(fulfillmentAction),
                secondaryEvent = OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen
            ),
            pendingFulfillmentAction = null
        )
      }
    }
    // Each branch, failures included, goes through ReplaceDisplayingState, so the parent receives
    // OrderUpdated whatever the outcome.
    return workflow.action(update = ReplaceDisplayingState(newState))
  }
}
