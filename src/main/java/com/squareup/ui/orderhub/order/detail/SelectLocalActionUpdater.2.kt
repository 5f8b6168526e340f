package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object SelectLocalActionUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    // Always starts SelectingLocalAction with false, so any earlier value of that flag is not
    // carried over.
    updater.state = updater.state.copy(internalState = InternalState.SelectingLocalAction(false))
  }
}
