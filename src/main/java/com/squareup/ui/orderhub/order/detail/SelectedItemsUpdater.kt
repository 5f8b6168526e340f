/*
 * Returns the order details from the ship-items modal to plain order viewing with no failure
 * attached. ShipItemsModalSelectedItemsAction creates it with the items chosen there, keyed by
 * string.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.workflow1.WorkflowAction

internal class SelectedItemsUpdater(
  val selectedItems: Map<String, LineItemWithRowIdentifiers>
) :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.state = action.state.copy(
        viewState = InternalState.ViewingOrder()
    )
  }
}
