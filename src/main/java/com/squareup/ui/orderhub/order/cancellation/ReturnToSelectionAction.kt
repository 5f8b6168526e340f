/*
 * Sends the flow back to a selection screen, fulfillment selection when the flag is true and item
 * selection otherwise, keeping the rest of the captured state.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

class ReturnToSelectionAction(
  private val state: OrderMarkCanceledState,
  private val shouldShowFulfilmentSelection: Boolean,
) : WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    state = this@ReturnToSelectionAction.state.copy(
      nextMarkCanceledAction = if (shouldShowFulfilmentSelection) {
        OrderMarkCanceledState.Companion.CancelAction.FULFILLMENT_SELECTION
      } else {
        OrderMarkCanceledState.Companion.CancelAction.ITEM_SELECTION
      }
    )
  }
}
