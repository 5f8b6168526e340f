/*
 * Workflow action that switches the order details to a clicked related order. It builds a fresh
 * display state from the clicked order and the flags of whatever state is current.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.workflow1.WorkflowAction

internal class RelatedOrderClickedUpdate(
  private val workflowState: OrderDetailsState,
  private val output: OrderHubRelatedOrdersWorkflow.ClickedRelatedOrderOutput
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // The refresh start time is stamped from the current clock and any earlier refresh error is
    // dropped, so no error from the previous order carries over.
    state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = output.order,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
        refreshInitiationTimeMillis = System.currentTimeMillis(),
        refreshError = null
    )
  }
}
