/*
 * Moves the mark-canceled workflow into its cancellation-failed step by rewriting state alone,
 * with no output.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

/** Updates the state so the cancellation failure is shown. */
internal object ShowCancellationFailedUpdate :
  (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ) {
    // The idempotency key is set to null at the same time as the failed step.
    updater.state = updater.state.copy(
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.SHOW_CANCELLATION_FAILED,
      idempotencyKey = null
    )
  }
}
