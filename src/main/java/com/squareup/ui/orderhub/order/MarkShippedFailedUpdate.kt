/*
 * Workflow action for a failed mark-shipped attempt. It returns to the order details display with
 * the order unchanged from the mark-shipped state and attaches an update-failure state that feeds
 * the failure dialog.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkShippedState
import com.squareup.workflow1.WorkflowAction

internal class MarkShippedFailedUpdate(
  private val markShippedState: MarkShippedState
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // This action takes no failure details, so the failure is always recorded as a version
    // mismatch, paired with the dialog's current-order-updated event and a null third argument;
    // any inventory adjustment retry is cleared.
    this.state = DisplayingOrderDetailsState(
        isReadOnly = markShippedState.isReadOnly,
        showOrderIdInActionBar = markShippedState.showOrderIdInActionBar,
        order = markShippedState.order,
        dineInOrderTendersFinalized = markShippedState.dineInOrderTendersFinalized,
        orderUpdateFailureState = OrderUpdateFailureState(
            ResultState.Failure.VersionMismatchError.asOrderUpdateFailure(),
            OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
            null
        ),
        inventoryAdjustmentRetry = null
    )
  }
}
