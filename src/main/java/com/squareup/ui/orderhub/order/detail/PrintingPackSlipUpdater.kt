/*
 * Moves the order details state into the packing slip printing step;
 * ShipItemsModalPrintingPackSlipAction sends it, and copy keeps all other state fields.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object PrintingPackSlipUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.state = action.state.copy(
        viewState = InternalState.PrintingPackSlip
    )
  }
}
