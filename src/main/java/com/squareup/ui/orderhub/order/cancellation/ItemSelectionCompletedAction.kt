/*
 * Builds the selection to update from the line items chosen on the item-selection screen and
 * advances the flow to cancellation-reason selection.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionResult
import com.squareup.workflow1.WorkflowAction

class ItemSelectionCompletedAction(
  private val state: OrderMarkCanceledState,
  private val result: OrderItemSelectionResult
) :
  WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {

    // No fulfillment is chosen on this path, so the order's primary fulfillment is used, and a
    // missing uid becomes an empty string.
    val fulfillmentUid = this@ItemSelectionCompletedAction.state.order.primaryFulfillment.uid ?: ""

    // The cast requires an ItemSelectionComplete result; any other subtype throws
    // ClassCastException.
    val status = SelectionToUpdateStatus(
      fulfillmentUid,
      (result as OrderItemSelectionResult.ItemSelectionComplete).selectedLineItems
    )

    state = this@ItemSelectionCompletedAction.state.copy(
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.CANCEL_REASON,
      selection = status
    )
  }
}
