/*
 * Update step that sets the read-only flag on a mark-canceled state, keeping every other field
 * through copy, with no output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.workflow1.WorkflowAction

internal class SetMarkCanceledReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // Copies the constructor's captured state, not the updater's current one; passing anything
    // other than a mark-canceled state makes the cast throw.
    state = (this@SetMarkCanceledReadOnly.state as MarkCanceledState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
