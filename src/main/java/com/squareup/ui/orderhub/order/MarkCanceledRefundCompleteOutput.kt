/*
 * Workflow action that ends the mark-canceled flow after the refund completes by emitting a
 * cancel-order output built from the result's order, bill history, selected line items and reason;
 * it leaves the state unchanged.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsResult.CancelOrder
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledResult.MarkCanceledRefundComplete
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledRefundCompleteOutput(
  private val result: MarkCanceledRefundComplete
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    setOutput(
        CancelOrder(
            order = result.order,
            bill = result.billHistory,
            selectedLineItems = result.selectedLineItems,
            cancelReason = result.cancellationReason
        )
    )
  }
}
