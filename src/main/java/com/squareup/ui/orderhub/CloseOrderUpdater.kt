/*
 * Replaces the workflow state with the state the workflow computes once the viewed order is
 * closed, using the order carried by a CloseOrder result.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.order.OrderDetailsResult
import com.squareup.workflow1.WorkflowAction

internal class CloseOrderUpdater(
  private val workflow: RealOrderHubWorkflow,
  private val state: OrderHubState,
  private val result: OrderDetailsResult
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    // The cast throws unless the result is a CloseOrder; the captured state is the base, not
    // updater.state.
    updater.state = workflow.getStateAfterOrderViewFinished(
      state,
      (result as OrderDetailsResult.CloseOrder).order
    )
  }
}
