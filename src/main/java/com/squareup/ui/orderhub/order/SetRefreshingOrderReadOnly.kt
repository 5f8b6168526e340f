/*
 * Update step that sets the read-only flag on a refreshing-order state while copying all other
 * fields unchanged and emitting nothing.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.RefreshingOrderState
import com.squareup.workflow1.WorkflowAction

internal class SetRefreshingOrderReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // The qualified this picks the constructor's state over the updater's own state property, and
    // the cast throws unless it is a refreshing-order state.
    state = (this@SetRefreshingOrderReadOnly.state as RefreshingOrderState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
