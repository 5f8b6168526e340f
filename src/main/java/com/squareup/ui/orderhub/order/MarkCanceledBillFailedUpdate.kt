/*
 * Workflow action that leaves the mark-canceled flow when the bill could not be retrieved. It
 * returns to the order details display with the order and failure state taken from the result, and
 * keeps the read-only, action-bar and dine-in flags from the current mark-canceled state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult.MarkCanceledBillRetrievalFailed
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledBillFailedUpdate(
  private val workflowState: MarkCanceledState,
  private val result: MarkCanceledBillRetrievalFailed
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = result.order,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
        orderUpdateFailureState = result.orderUpdateFailureState
    )
  }
}
