package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.getAvailableLineItemsToRowIdentifiers
import com.squareup.workflow1.WorkflowAction

internal class SelectFulfillmentActionUpdater(
  private val renderProps: OrderManagerDetailsProps
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    // Line items come from the props captured when this updater was built, not from the updater's
    // current props.
    updater.state =
      updater.state.copy(
          internalState = InternalState.SelectingFulfillmentAction(
              renderProps.order.getAvailableLineItemsToRowIdentifiers()
          )
      )
  }
}
