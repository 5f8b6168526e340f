/*
 * Builds a workflow action for a failed order request. It shows the order details with the order
 * already held, the spinner off, and a failure dialog. The dialog's positive event marks the
 * current order updated, and its negative event goes back from the details.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

private class DisplayOrderFailureUpdate(
  private val result: ResultState<Order>
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {

  override fun Updater.apply() {
    // Every carried field comes from the updater's current state, and result must be a
    // ResultState.Failure or the cast throws.
    state =
        DisplayingOrderDetailsState(
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = state.order,
            showSpinner = false,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
            orderUpdateFailureState = OrderUpdateFailureState(
                failure = (result as ResultState.Failure).asOrderUpdateFailure(),
                positiveButtonEvent = OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
                negativeButtonEvent = OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
            )
        )
  }
}
