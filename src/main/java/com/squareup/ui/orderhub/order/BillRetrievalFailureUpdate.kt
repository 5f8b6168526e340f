/*
 * Builds a workflow action that moves a bill-retrieval state into failure display. It hides the
 * spinner, clears the retry flag and attaches a dialog whose events retry or cancel the bill
 * retrieval.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.workflow1.WorkflowAction

private class BillRetrievalFailureUpdate(
    private val state: OrderDetailsState,
    private val failure: OrderUpdateFailure
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // Copies from the state given at construction, which must be RetrievingBillState or the cast
    // throws; the updater's current state is not read.
    val retrievingBillState = this@BillRetrievalFailureUpdate.state as RetrievingBillState

    state =
        retrievingBillState.copy(
            showSpinner = false,
            orderUpdateFailureState = OrderUpdateFailureState(
                orderUpdateFailure = failure,
                retryEvent = OrderHubOrderUpdateFailedDialogScreen.Event.RetryBillRetrieval,
                cancelEvent = OrderHubOrderUpdateFailedDialogScreen.Event.CancelBillRetrieval
            ),
            isRetrying = false
        )
  }
}
