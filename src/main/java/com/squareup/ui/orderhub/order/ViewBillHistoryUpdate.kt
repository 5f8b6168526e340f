/*
 * Builds a workflow action that leaves the state unchanged and emits ViewBillHistory with the
 * given state's order and the token.
 */
package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

private class ViewBillHistoryUpdate(
    private val state: OrderDetailsState,
    private val token: String
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    setOutput(OrderDetailsResult.ViewBillHistory(this@ViewBillHistoryUpdate.state.order, token))
  }
}
