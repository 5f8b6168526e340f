/*
 * Moves the details view into shipping-label creation, carrying the chosen line items keyed by
 * string.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.workflow1.WorkflowAction

internal class CreatingShippingLabelUpdater(
  private val selectedItems: Map<String, LineItemWithRowIdentifiers>
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    // Only viewState is replaced, so the rest of the state is kept; no check is made on the map,
    // so an empty selection also enters this state.
    updater.state = updater.state.copy(viewState = InternalState.CreatingShippingLabel(selectedItems))
  }
}
