/*
 * Workflow action update run when the related-orders child workflow reports a clicked order. It
 * forwards that order to the parent as ClickedRelatedOrder output.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.workflow1.WorkflowAction

internal class RelatedOrderClickUpdater(
  private val result: OrderHubRelatedOrdersWorkflow.ClickedRelatedOrderOutput
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Only the order is taken from the child's result; the state stays unchanged.
    action.setOutput(OrderManagerDetailsOutput.ClickedRelatedOrder(result.order))
  }
}
