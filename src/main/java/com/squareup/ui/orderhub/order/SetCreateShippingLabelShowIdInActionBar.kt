/*
 * Update step that turns on or off the order id in the action bar for a create-shipping-label
 * state, keeping every other field through copy and emitting no output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.CreateShippingLabelState
import com.squareup.workflow1.WorkflowAction

internal class SetCreateShippingLabelShowIdInActionBar(
  private val state: OrderDetailsState,
  private val updatedShowOrderIdInActionBar: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) = action.run {
    // The qualified this reads the state captured at construction rather than the updater's own
    // state, and the cast throws if that captured state is of another kind.
    state = (this@SetCreateShippingLabelShowIdInActionBar.state as CreateShippingLabelState).copy(
        showOrderIdInActionBar = updatedShowOrderIdInActionBar
    )
  }
}
