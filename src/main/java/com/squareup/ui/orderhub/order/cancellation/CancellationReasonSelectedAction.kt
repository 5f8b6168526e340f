/*
 * Records the reason picked on the cancellation-reason screen and moves the flow to the
 * mark-canceled step, copying the state captured when the action was built rather than the current
 * one.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonResult
import com.squareup.workflow1.WorkflowAction

class CancellationReasonSelectedAction(
  private val result: OrderCancellationReasonResult,
  private val state: OrderMarkCanceledState,
) : WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    // The cast is unconditional, so any result other than CancellationReasonComplete throws
    // ClassCastException.
    state = this@CancellationReasonSelectedAction.state.copy(
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.MARK_CANCELED,
      cancellationReason = (result as OrderCancellationReasonResult.CancellationReasonComplete).cancellationReason
    )
  }
}
