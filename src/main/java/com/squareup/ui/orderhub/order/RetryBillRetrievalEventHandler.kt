/*
 * Handles the retry and cancel buttons of the update-failed dialog after a bill retrieval fails.
 * If the retrieval was part of a cancellation, retry returns to MarkCanceledState with the saved
 * cancel reason and items. Otherwise, retry stays in RetrievingBillState with a spinner and the
 * dialog cleared. Cancel drops back to a plain order display, and any other event throws
 * IllegalStateException.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledInput
import com.squareup.workflow1.WorkflowAction

internal class RetryBillRetrievalEventHandler(
  private val state: OrderDetailsState
) : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater,
  OrderHubOrderUpdateFailedDialogScreen.Event
) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState,
      OrderDetailsResult>.Updater,
    error: OrderHubOrderUpdateFailedDialogScreen.Event
  ) {
    when (error) {
      OrderHubOrderUpdateFailedDialogScreen.Event.RetryBillRetrieval -> {
        // The captured state must be RetrievingBillState, or ClassCastException is thrown. It is
        // cast only in this branch, so the cancel branch works whatever the captured state is.
        val stateHolder = state as RetrievingBillState
        if (stateHolder.retryCancellation) {
          // When retryCancellation is true, both cancelReason and selectedLineItems must be set,
          // or requireNotNull throws IllegalArgumentException. cancelAction is null because the
          // retry is carried by retryBillRetrieval.
          eventHandler.state =
            MarkCanceledState(
              isReadOnly = eventHandler.state.isReadOnly,
              showOrderIdInActionBar = eventHandler.state.showOrderIdInActionBar,
              order = eventHandler.state.order,
              showSpinner = true,
              dineInOrderTendersFinalized = eventHandler.state.dineInOrderTendersFinalized,
              cancelAction = null,
              // Go back to the mark canceled state to retry the cancellation.
              retryBillRetrieval = OrderMarkCanceledInput.BillRetrievalRetry(
                cancelReason = requireNotNull(stateHolder.cancelReason),
                selectedItems = requireNotNull(stateHolder.selectedLineItems)
              )
            )
        } else {
          // Clearing orderUpdateFailureState removes the dialog. retryCancellation is already
          // false in this branch and is kept false.
          eventHandler.state =
            stateHolder.copy(
              // Display a spinner while the retry is in progress.
              showSpinner = true,
              orderUpdateFailureState = null,
              retryCancellation = false
            )
        }
      }
      OrderHubOrderUpdateFailedDialogScreen.Event.CancelBillRetrieval -> {
        // Only four fields are copied from the current state, so the spinner, failure dialog and
        // retry data return to their defaults.
        eventHandler.state =
          DisplayingOrderDetailsState(
            isReadOnly = eventHandler.state.isReadOnly,
            showOrderIdInActionBar = eventHandler.state.showOrderIdInActionBar,
            order = eventHandler.state.order,
            dineInOrderTendersFinalized = eventHandler.state.dineInOrderTendersFinalized
          )
      }
      else -> throw IllegalStateException("Unexpected error dialog event $error")
    }
  }
}
