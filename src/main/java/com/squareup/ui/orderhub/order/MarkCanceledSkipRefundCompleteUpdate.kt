/*
 * Workflow action for a mark-canceled flow whose refund was skipped. It returns to the order
 * details display with the result's order and the current mark-canceled flags, then reports the
 * inventory adjustment to the parent.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsResult.IssuedInventoryAdjustment
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult.MarkCanceledSkipRefundComplete
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledSkipRefundCompleteUpdate(
  private val workflowState: MarkCanceledState,
  private val result: MarkCanceledSkipRefundComplete
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = result.order,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
    )
    // The output carries the same updated order that the new state displays.
    setOutput(IssuedInventoryAdjustment(result.order))
  }
}
