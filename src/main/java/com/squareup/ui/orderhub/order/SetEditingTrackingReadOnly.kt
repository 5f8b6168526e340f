/*
 * Update step that sets the read-only flag on an editing-tracking state, leaving all other fields
 * as they were and emitting no output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.EditingTrackingState
import com.squareup.workflow1.WorkflowAction

internal class SetEditingTrackingReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // The cast applies to the state captured at construction and throws if the caller passed a
    // state of any other kind.
    state = (this@SetEditingTrackingReadOnly.state as EditingTrackingState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
