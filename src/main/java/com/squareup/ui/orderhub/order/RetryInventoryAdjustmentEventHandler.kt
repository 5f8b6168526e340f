/*
 * Handles retry and cancel from the update-failed dialog after an inventory adjustment fails.
 * Retry rebuilds MarkCanceledState with a spinner, keeping the cancel action and retry data from
 * the captured state. Cancel returns to a plain order display, and any other event throws
 * IllegalStateException.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.workflow1.WorkflowAction

internal class RetryInventoryAdjustmentEventHandler(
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
      OrderHubOrderUpdateFailedDialogScreen.Event.RetryInventoryAdjustment -> {
        // The identity fields come from eventHandler.state, while cancelAction and
        // retryInventoryAdjustment come from the captured state, which must be MarkCanceledState.
        // The null fills the next positional slot after cancelAction. After the cast succeeds,
        // Kotlin smart-casts the private val, so retryInventoryAdjustment is read without a second
        // cast.
        eventHandler.state =
          MarkCanceledState(
            isReadOnly = eventHandler.state.isReadOnly,
            showOrderIdInActionBar = eventHandler.state.showOrderIdInActionBar,
            order = eventHandler.state.order,
            showSpinner = true,
            dineInOrderTendersFinalized = eventHandler.state.dineInOrderTendersFinalized,
            cancelAction = (state as MarkCanceledState).cancelAction,
            null,
            retryInventoryAdjustment = state.retryInventoryAdjustment
          )
      }
      OrderHubOrderUpdateFailedDialogScreen.Event.CancelInventoryAdjustment -> {
        // As in the bill-retrieval handler, only four fields are kept, and the spinner, failure
        // and retry data reset to their defaults.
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
