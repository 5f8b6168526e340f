/*
 * Emits the output for a cancellation that skips the refund, carrying only the order from the
 * current state.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

internal object SkipRefundCompleteOutput :
  (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ) =
    updater.setOutput(
      OrderMarkCanceledResult.MarkCanceledSkipRefundComplete(
        order = updater.state.order
      )
    )
}
