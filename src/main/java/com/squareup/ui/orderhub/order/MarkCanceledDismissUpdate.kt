/*
 * Workflow action that dismisses the mark-canceled flow without any result, returning to the order
 * details display with the order already held in the mark-canceled state and its existing flags.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledDismissUpdate(
  private val workflowState: MarkCanceledState
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = workflowState.order,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
    )
  }
}
