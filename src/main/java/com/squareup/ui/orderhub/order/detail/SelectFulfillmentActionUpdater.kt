package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.util.modelextensions.toLineItemSelectionsByUid
import com.squareup.workflow1.WorkflowAction

internal class SelectFulfillmentActionUpdater(
  private val item: FulfillmentItemSection.Item
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Replaces the whole internal state so that only line items sharing the clicked item's line
    // item uid are offered for selection.
    action.state = action.state.copy(
        internalState = InternalState.SelectingFulfillmentAction(
            lineItemSelectionsByUid = item.groupedLineItem.lineItemsWithSameLineItemUid.toLineItemSelectionsByUid()
        )
    )
  }
}
