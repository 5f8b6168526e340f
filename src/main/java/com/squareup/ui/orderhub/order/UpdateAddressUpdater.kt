/*
 * Moves order details into address updating for the current order. It is a stateless object
 * because it reads everything it needs from the updater's state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.UpdateAddressState
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with [UpdateAddressState].
 */
object UpdateAddressUpdater :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The arguments are positional: read-only flag, order, action bar flag, then dine-in tenders
    // flag. Reordering the constructor parameters would silently misassign the two booleans.
    state =
      UpdateAddressState(state.isReadOnly, state.order, state.showOrderIdInActionBar, state.dineInOrderTendersFinalized)
  }
}
