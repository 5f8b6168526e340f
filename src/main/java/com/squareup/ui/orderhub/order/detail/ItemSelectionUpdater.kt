package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionResult
import com.squareup.workflow1.WorkflowAction

/**
 * Made from [selectedItems], it passes the user to SelectingItems state. Made from a [result] and
 * [viewState], it passes the user to SelectingFulfillmentAction state, either canceled(back to the
 * initial state) or moving forward with the updated selected items.
 */
internal class ItemSelectionUpdater private constructor(
  private val selectedItems: Map<String, LineItemWithRowIdentifiers>?,
  val result: OrderItemSelectionResult?,
  val viewState: InternalState?
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  constructor(selectedItems: Map<String, LineItemWithRowIdentifiers>) : this(selectedItems, null, null)

  constructor(result: OrderItemSelectionResult, viewState: InternalState) : this(null, result, viewState)

  /**
   * With a result, any result other than ItemSelectionComplete is treated as a cancel.
   */
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    if (selectedItems != null) {
      // Replaces whatever internal state was active with SelectingItems; the rest of the state is
      // kept by copy.
      updater.state = updater.state.copy(viewState = InternalState.SelectingItems(selectedItems))
    } else {
      updater.state = if (result is OrderItemSelectionResult.ItemSelectionComplete) {
        updater.state.copy(
            viewState = InternalState.SelectingFulfillmentAction(
                result.selectedLineItems
            )
        )
      } else {
        // On cancel, viewState must be SelectingItems or this cast throws; the selection reverts to
        // its initial items.
        updater.state.copy(
            viewState = InternalState.SelectingFulfillmentAction(
                (viewState as InternalState.SelectingItems).initialSelectedItems
            )
        )
      }
    }
  }
}
