/*
 * Ends the workflow with a ViewBillHistorySelected output holding the order and token from a
 * ViewBillHistory details result, leaving state unchanged.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.orderhub.order.OrderDetailsResult
import com.squareup.workflow1.WorkflowAction

internal class ViewBillHistoryUpdater(
  private val result: OrderDetailsResult
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    // Throws ClassCastException unless the result is ViewBillHistory.
    val viewBillHistory = result as OrderDetailsResult.ViewBillHistory
    updater.setOutput(OrderHubResult.ViewBillHistorySelected(viewBillHistory.order, viewBillHistory.token))
  }
}
