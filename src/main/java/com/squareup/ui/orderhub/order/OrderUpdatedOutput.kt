/*
 * Provides an update step that leaves the order details state untouched and only emits
 * OrderUpdated to the parent workflow.
 */
package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

internal object OrderUpdatedOutput : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) =
    action.run { setOutput(OrderDetailsResult.OrderUpdated) }
}
