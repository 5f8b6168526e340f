/*
 * Update step that sets the read-only flag on a retrieving-bill state, keeping all other fields
 * through copy and producing no output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.RetrievingBillState
import com.squareup.workflow1.WorkflowAction

internal class SetRetrievingBillReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // Works from the state captured when the step was built, not the updater's current one, and
    // the cast throws for any other state kind.
    state = (this@SetRetrievingBillReadOnly.state as RetrievingBillState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
