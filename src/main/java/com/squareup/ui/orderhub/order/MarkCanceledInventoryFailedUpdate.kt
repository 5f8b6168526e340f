/*
 * Workflow action that handles a failed inventory adjustment during mark-canceled by staying in
 * the mark-canceled state, which now holds the result's updated order, failure state and retry
 * data.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult.MarkCanceledInventoryAdjustmentFailed
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledInventoryFailedUpdate(
  private val workflowState: MarkCanceledState,
  private val result: MarkCanceledInventoryAdjustmentFailed
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // The cancel action is taken from the retry data, so a retry repeats the same cancellation;
    // the alerts indicator is hidden.
    state = MarkCanceledState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = result.order,
        showOrderAlertsIndicator = false,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
        orderUpdateFailureState = result.orderUpdateFailureState,
        inventoryAdjustmentRetry = result.inventoryAdjustmentRetry,
        cancelAction = result.inventoryAdjustmentRetry.cancelAction
    )
  }
}
