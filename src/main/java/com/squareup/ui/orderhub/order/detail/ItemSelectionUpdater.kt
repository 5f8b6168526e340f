package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.workflow1.WorkflowAction

internal class ItemSelectionUpdater(
  private val selectedItems: Map<String, LineItemWithRowIdentifiers>
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    // Replaces whatever internal state was active with SelectingItems; the rest of the state is
    // kept by copy.
    updater.state = updater.state.copy(internalState = InternalState.SelectingItems(selectedItems))
  }
}
