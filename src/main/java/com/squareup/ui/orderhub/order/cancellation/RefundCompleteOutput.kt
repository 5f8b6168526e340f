/*
 * Emits the refund-complete output, pairing the order, reason and line items from state with the
 * bill taken from a loaded bill history. Its constructor takes the bill-history result, which must
 * be in the loaded case.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState
import com.squareup.workflow1.WorkflowAction

internal class RefundCompleteOutput(
  private val result: OrderHubBillHistoryLoadedState
) : (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ) =
    updater.setOutput(
      OrderMarkCanceledResult.MarkCanceledRefundComplete(
        order = updater.state.order,
        billHistory = requireNotNull((result as OrderHubBillHistoryLoadedState.Loaded).bill),
        selectedLineItems = updater.state.nonEmptySelectedLineItems,
        cancellationReason = updater.state.nonEmptyCancellationReason
      )
    )
}
