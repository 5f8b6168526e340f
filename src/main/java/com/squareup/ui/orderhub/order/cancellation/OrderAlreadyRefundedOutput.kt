/*
 * Reports an order that was already refunded, using the bill-retrieval-failed result with
 * isOrderAlreadyRefunded set to true. The output carries no retry input, and its dialog has only a
 * primary event that resets the order details screen.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.workflow1.WorkflowAction

internal object OrderAlreadyRefundedOutput :
  (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ) =
    updater.setOutput(
      OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed(
        order = updater.state.order,
        isOrderAlreadyRefunded = true,
        billFailureState = OrderUpdateFailureState(
          failure = OrderUpdateFailure.OrderAlreadyRefundedError,
          failureDialogEventPrimary =
          OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen
        )
      )
    )
}
