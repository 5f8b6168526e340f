/*
 * Returns the handler for events from the order update failed dialog, turning each event into the
 * next order details state or a workflow output. Reset and refresh both take the dine-in tenders
 * finalized flag from the displaying state captured when the handler was built. A retry replays
 * the failed action through the workflow's own state transition. Going back ends the flow with the
 * current order, and any other event throws IllegalStateException.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen.Event.RetryFulfillmentAction
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.RefreshingOrderState
import com.squareup.workflow1.WorkflowAction

internal fun orderUpdateFailedEventHandler(
  displayingState: DisplayingOrderDetailsState,
  workflow: RealOrderDetailsWorkflow
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.(OrderHubOrderUpdateFailedDialogScreen.Event) -> Unit {
  return { event ->
    when (event) {
      is ResetOrderDetailsScreen -> {
        // The flag comes from the captured state's payment order, not the current state. It is
        // null when there is no payment order.
        val originalPaymentOrder = displayingState.dineInDetailsState.paymentOrder
        state = DisplayingOrderDetailsState(
            order = state.order,
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            dineInOrderTendersFinalized = originalPaymentOrder?.tendersFinalized
        )
      }
      is CurrentOrderUpdated -> {
        val originalPaymentOrder = displayingState.dineInDetailsState.paymentOrder
        state = RefreshingOrderState(
            order = state.order,
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            dineInOrderTendersFinalized = originalPaymentOrder?.tendersFinalized
        )
      }
      is RetryFulfillmentAction -> {
        // The captured pickup time override is reused, so a retry gets the same override as the
        // failed attempt. The spinner flag comes from the current state.
        val originalState = workflow.getNextOrderDetailsState(
            thisAction = event.action,
            state = state,
            pickupTimeOverride = displayingState.pickupTimeOverride,
            showSpinner = state.showSpinner
        )
        state = originalState
      }
      GoBackFromOrderDetails -> setOutput(
          OrderDetailsResult.CloseOrder(order = state.order)
      )
      else -> throw IllegalStateException("Unexpected error dialog event $event")
    }
  }
}
