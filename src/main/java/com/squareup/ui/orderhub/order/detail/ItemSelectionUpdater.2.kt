package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionResult
import com.squareup.workflow1.WorkflowAction

/**
 * Pass the user to SelectingFulfillmentAction state, either canceled(back to the initial state)
 * or moving forward with the updated selected items.
 */
internal class ItemSelectionUpdater(
  val result: OrderItemSelectionResult,
  val viewState: InternalState
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  /**
   * Any result other than ItemSelectionComplete is treated as a cancel.
   */
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.state = if (result is OrderItemSelectionResult.ItemSelectionComplete) {
      action.state.copy(
          internalState = InternalState.SelectingFulfillmentAction(
              result.selectedLineItems
          )
      )
    } else {
      // On cancel, viewState must be SelectingItems or this cast throws; the selection reverts to
      // its initial items.
      action.state.copy(
          internalState = InternalState.SelectingFulfillmentAction(
              (viewState as InternalState.SelectingItems).initialSelectedItems
          )
      )
    }
  }
}
