/*
 * Resets the view state to a fresh ViewingOrder, replacing whatever view state was active, and
 * keeps the other state fields.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object MarkAsModalViewingOrderUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    updater.state = updater.state.copy(viewState = InternalState.ViewingOrder())
  }
}
