/*
 * Stateless action update that switches the details view state to SelectingLocalAction, passing
 * false.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object SelectLocalActionUpdater : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // copy keeps every other field of the state and replaces only the view state.
    action.state = action.state.copy(
        viewState = InternalState.SelectingLocalAction(false)
    )
  }
}
