/*
 * Returns the view state to a fresh ViewingOrder and keeps the other state fields, with the same
 * body as MarkAsModalViewingOrderUpdater.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object ShipItemsViewingOrderUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    updater.state = updater.state.copy(viewState = InternalState.ViewingOrder())
  }
}
