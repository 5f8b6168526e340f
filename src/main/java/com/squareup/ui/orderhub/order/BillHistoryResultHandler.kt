/*
 * Turns the outcome of loading a bill's history into an action for the order details workflow. A
 * loaded bill is passed up as a ViewBillHistory output. A failure or a missing bill moves the
 * retrieving-bill state into a failure dialog with retry and cancel events. Any other outcome
 * throws.
 */
package com.squareup.ui.orderhub.order

import com.squareup.receiving.ReceivedResponse
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState
import com.squareup.util.Preconditions
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class BillHistoryResultHandler(
    private val state: OrderDetailsState,
    private val workflow: RealOrderDetailsWorkflow,
    private val token: String
) : (OrderHubBillHistoryLoadedState) ->
WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult> {
  override fun invoke(result: OrderHubBillHistoryLoadedState) = when {
    result is OrderHubBillHistoryLoadedState.Loaded -> {
      // This branch works only in RetrievingBillState with no cancel reason: the cast throws for
      // any other state, and checkState fails if a cancel was requested.
      Preconditions.checkState((state as RetrievingBillState).cancelReason == null)
      // Leaves the state as it is and hands the bill to the parent workflow.
      workflow.action {
        setOutput(OrderDetailsResult.ViewBillHistory(this@BillHistoryResultHandler.state.order, token))
      }
    }
    result is OrderHubBillHistoryLoadedState.Failed ||
        result == OrderHubBillHistoryLoadedState.BillNotFound -> {
      // Only a Failed whose response is a network error maps to ConnectionError. Any other Failed,
      // and BillNotFound, map to BillRetrievalError.
      val orderUpdateFailure = if (result is OrderHubBillHistoryLoadedState.Failed &&
          result.failure.received == ReceivedResponse.Error.NetworkError
      ) {
        OrderUpdateFailure.ConnectionError
      } else {
        OrderUpdateFailure.BillRetrievalError
      }
      workflow.action {
        // The copy starts from the state captured when the handler was built, not from the
        // updater's current state.
        state = (this@BillHistoryResultHandler.state as RetrievingBillState).copy(
            showSpinner = false,
            orderUpdateFailureState = OrderUpdateFailureState(
                orderUpdateFailure = orderUpdateFailure,
                retryEvent = OrderHubOrderUpdateFailedDialogScreen.Event.RetryBillRetrieval,
                cancelEvent = OrderHubOrderUpdateFailedDialogScreen.Event.CancelBillRetrieval
            ),
            isRetrying = false
        )
      }
    }
    else -> error("bill loader must return success or failure")
  }
}
