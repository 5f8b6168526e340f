/*
 * Replaces the whole order details state with a prebuilt displaying state and, in the same update
 * step, reports OrderUpdated to the parent.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal class ReplaceDisplayingState(
  private val newState: DisplayingOrderDetailsState
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    state = newState
    setOutput(OrderDetailsResult.OrderUpdated)
  }
}
