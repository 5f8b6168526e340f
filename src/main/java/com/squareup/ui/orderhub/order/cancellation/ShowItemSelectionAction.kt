/*
 * Moves the flow to the item-selection step by copying the state captured at construction with
 * only nextMarkCanceledAction changed.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

class ShowItemSelectionAction(
  private val state: OrderMarkCanceledState
) : WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {

  override fun Updater.apply() {
    state = this@ShowItemSelectionAction.state.copy(
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.ITEM_SELECTION
    )
  }
}
