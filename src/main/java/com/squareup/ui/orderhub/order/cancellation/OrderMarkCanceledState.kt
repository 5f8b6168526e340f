package com.squareup.ui.orderhub.order.cancellation

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.availableLineItemsToRowIdentifiersWithoutShippingLabel

/**
 * When marking an order as canceled we may display a number of screens to the user requesting
 * information about what to cancel or requesting confirmation to proceed with an action. This state
 * keeps track of the current place in this flow of screens; [nextMarkCanceledAction] is the next
 * step to run.
 */
data class OrderMarkCanceledState(
  val order: Order,
  val cancelAction: OrderManagerFulfillmentAction?,
  val nextMarkCanceledAction: CancelAction,
  val selection: SelectionToUpdateStatus = SelectionToUpdateStatus(),
  val cancellationReason: CancellationReason? = null,
  val orderUpdateFailureState: OrderUpdateFailureState? = null,
  val billHistory: BillHistory? = null,
  val idempotencyKey: String? = null
) {
  /**
   * Holds shared constants and the step enum. Nothing here depends on a state instance.
   */
  companion object {
    /**
     * Message for a step that needs cancellationReason while it is still null. The reason is set
     * by the CANCEL_REASON step.
     */
    const val CANCELLATION_REASON_NULL_ERROR = "At this point the Order should have selected a " +
      "Cancellation Reason"

    /**
     * Values for nextMarkCanceledAction. The two SHOW_ values only display an outcome; the others
     * collect input or perform work.
     */
    enum class CancelAction {
      FULFILLMENT_SELECTION, // Fulfillment selection
      ITEM_SELECTION, // Item selection
      CANCEL_REASON, // Set the cancellation reason
      MARK_CANCELED, // Mark the order as canceled
      ISSUE_INVENTORY_ADJUSTMENT, // Issue inventory adjustments
      RETRIEVE_BILL_STATE, // Retrieve the state of the bill
      SHOW_CANCELLATION_COMPLETED, // Show the cancellation result screen
      SHOW_CANCELLATION_FAILED // Show the cancellation failed screen
    }
  }
}

// Falls back to every available line item (except shipping labels) when nothing was selected.
val OrderMarkCanceledState.nonEmptySelectedLineItems: Map<String, LineItemWithRowIdentifiers>
  get() = requireNotNull(
      selection.selectedLineItems ?: order.availableLineItemsToRowIdentifiersWithoutShippingLabel
  )

/**
 * Unlike the line-item selection, this has no fallback: read it only after a reason is chosen,
 * since a null reason throws IllegalArgumentException.
 */
val OrderMarkCanceledState.nonEmptyCancellationReason: CancellationReason
  get() {
    return cancellationReason
        ?: throw IllegalArgumentException(
            "At this point the Order should have selected a Cancellation Reason"
        )
  }
