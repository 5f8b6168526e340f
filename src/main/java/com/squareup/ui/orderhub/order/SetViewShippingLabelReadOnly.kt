/*
 * Update step that sets the read-only flag on a view-shipping-label state, copying every other
 * field and emitting no output to the parent.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.ViewShippingLabelDetailsState
import com.squareup.workflow1.WorkflowAction

internal class SetViewShippingLabelReadOnly(
  private val state: OrderDetailsState,
  private val updatedIsReadOnly: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // The copy is made from the state passed to the constructor rather than the updater's current
    // state, and the cast throws if that state is of another kind.
    state = (this@SetViewShippingLabelReadOnly.state as ViewShippingLabelDetailsState).copy(
        isReadOnly = updatedIsReadOnly
    )
  }
}
