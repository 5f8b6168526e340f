/*
 * Turns a chosen fulfillment and its attached line items into the selection to update, then
 * advances the flow to picking a cancellation reason, starting from the captured state.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.fulfillmentSelection.FulfillmentSelectionResult
import com.squareup.workflow1.WorkflowAction

class FulfillmentSelectedAction(
  private val result: FulfillmentSelectionResult,
  private val state: OrderMarkCanceledState
) :
  WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    // Requires a FulfillmentSelected result, since other subtypes throw ClassCastException; a
    // fulfillment with no uid gives an empty string here.
    val fulfillmentUid = (result as FulfillmentSelectionResult.FulfillmentSelected).fulfillment.uid ?: ""

    val status = SelectionToUpdateStatus(
      fulfillmentUid,
      result.attachedLineItems
    )

    state = this@FulfillmentSelectedAction.state.copy(
      nextMarkCanceledAction = OrderMarkCanceledState.Companion.CancelAction.CANCEL_REASON,
      selection = status
    )
  }
}
