/*
 * Updates order hub state after an inventory adjustment is issued for an order, either leaving the
 * order view or keeping its details open.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.order.OrderDetailsResult
import com.squareup.ui.orderhub.util.modelextensions.isStateCanceledOrCompleted
import com.squareup.workflow1.WorkflowAction

internal class IssuedInventoryAdjustmentUpdater(
  private val result: OrderDetailsResult,
  private val workflow: RealOrderHubWorkflow,
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    val order = (result as OrderDetailsResult.IssuedInventoryAdjustment).order
    // A canceled or completed order needs no further detail work, so the workflow's usual
    // post-view state is used.
    updater.state = if (order.isStateCanceledOrCompleted) {
      workflow.getStateAfterOrderViewFinished(state, order)
    } else {
      // Otherwise the order stays open: the next action re-shows its details with the adjusted
      // order as the viewed input.
      state.copy(
        nextWorkflowAction = OrderWorkflowAction.OrderDetailWorkflowAction(ViewedOrderInput.ViewedOrder(order))
      )
    }
  }
}
