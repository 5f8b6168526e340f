/*
 * Reports a failed bill retrieval as workflow output, carrying the order and a retry input built
 * from the current state. The caller supplies the failure, which is paired with dialog events for
 * retrying or cancelling the bill retrieval.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.workflow1.WorkflowAction

internal class BillRetrievalRetryOutput(
  private val failure: OrderUpdateFailure
) : (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ) {
    // Only output is set and state is left untouched; isOrderAlreadyRefunded is false here, unlike
    // OrderAlreadyRefundedOutput, so the caller gets a BillRetrievalRetry input to resume with.
    updater.setOutput(
      OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed(
        order = updater.state.order,
        retryInput = OrderMarkCanceledInput.BillRetrievalRetry(
          cancellationReason = getNonEmptyCancellationReason(updater.state),
          selectedLineItems = getNonEmptySelectedLineItems(updater.state)
        ),
        isOrderAlreadyRefunded = false,
        billFailureState = OrderUpdateFailureState(
          failure = failure,
          failureDialogEventPrimary = OrderHubOrderUpdateFailedDialogScreen.Event.RetryBillRetrieval,
          failureDialogEventSecondary = OrderHubOrderUpdateFailedDialogScreen.Event.CancelBillRetrieval
        )
      )
    )
  }
}
