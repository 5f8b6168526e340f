/*
 * Builds the updater for a failed customer update: it returns to order display with the spinner
 * off and a failure dialog attached. The dialog offers CurrentOrderUpdated and
 * GoBackFromOrderDetails, which OrderUpdateFailedEventHandler turns into a refresh of the order or
 * closing order details.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.UpdateCustomerState
import com.squareup.workflow1.WorkflowAction

internal fun updatedCustomerFailureUpdater(
  workflowState: UpdateCustomerState,
  result: ResultState.Failure
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    // All values come from the UpdateCustomerState passed in, so the order shown is the one from
    // before the failed update.
    state = DisplayingOrderDetailsState(
        order = workflowState.order,
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        showSpinner = false,
        orderUpdateFailureState = OrderUpdateFailureState(
            result.asOrderUpdateFailure(),
            OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
            OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
        ),
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
    )
  }
}
