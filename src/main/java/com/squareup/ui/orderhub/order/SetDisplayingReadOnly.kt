/*
 * Update step that sets the read-only flag on a displaying state and keeps its other fields
 * through copy, without emitting output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal class SetDisplayingReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // Uses the state given to the constructor rather than the updater's current state, so that
    // state must already be a displaying state or the cast throws.
    state = (this@SetDisplayingReadOnly.state as DisplayingOrderDetailsState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
