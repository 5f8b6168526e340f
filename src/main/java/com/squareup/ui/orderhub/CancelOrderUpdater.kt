/*
 * Ends the workflow with a CanceledOrder output built from a cancel-order details result, passing
 * on its order, bill, selected line items and cancel reason.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.order.OrderDetailsResult
import com.squareup.workflow1.WorkflowAction

internal class CancelOrderUpdater(
  private val result: OrderDetailsResult
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    // The cast throws ClassCastException unless the result is a CancelOrder, so only that result
    // may be handed in.
    val cancelOrder = result as OrderDetailsResult.CancelOrder
    updater.setOutput(
      OrderHubResult.CanceledOrder(
        cancelOrder.order,
        cancelOrder.bill,
        cancelOrder.selectedLineItems,
        cancelOrder.cancelReason
      )
    )
  }
}
