/*
 * Workflow action that handles a failed bill retrieval during mark-canceled by moving back into
 * the bill-retrieval state. It carries the cancellation reason and selected line items from the
 * result's retry data, so the next retrieval repeats the same cancellation.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledBillRetrievalUpdate(
  private val workflowState: MarkCanceledState,
  private val result: MarkCanceledBillRetrievalFailed
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // Throws IllegalArgumentException when the failure result carries no retry data, so this
    // action may only be built from a retryable failure.
    val billRetrievalRetry = requireNotNull(result.billRetrievalRetry)
    // The new state always requires an inventory adjustment and hides the alerts indicator.
    state = RetrievingBillState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = result.order,
        showOrderAlertsIndicator = false,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
        cancellationReason = billRetrievalRetry.cancellationReason,
        selectedLineItems = billRetrievalRetry.selectedLineItems,
        orderUpdateFailureState = result.orderUpdateFailureState,
        mustAdjustInventory = true
    )
  }
}
