/*
 * Applies a successful order update by storing the returned order, moving to the completion screen
 * and clearing the idempotency key.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

class ResultStateSuccessAction(
  private val result: ResultState<Order>
) : WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    // Copies the updater's current state, not a captured one; a result that is not Success throws
    // ClassCastException.
    state = state.copy(
      order = (result as ResultState.Success<Order>).response,
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.SHOW_CANCELLATION_COMPLETED,
      idempotencyKey = null
    )
  }
}
