/*
 * Picks the step where the order cancellation workflow starts or resumes. A pending bill retrieval
 * retry wins, then an inventory adjustment retry; each restores its saved cancellation reason and
 * line-item selection and jumps straight to its step. With no retry, a fresh state starts with an
 * empty selection and no reason. That fresh state goes to a line-item step when the cancel action
 * applies to line items, and to the reason step otherwise.
 */
@file:JvmName("OrderMarkCanceledInputKt")

package com.squareup.ui.orderhub.order.cancellation

import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledState.Companion.CancelAction
import com.squareup.ui.orderhub.util.modelextensions.hasOpenShippingFulfillmentWithLabel

/**
 * Determines initial state for order cancellation.
 */
fun OrderMarkCanceledInput.initialState(fulfillmentSelectionEnabled: Boolean = false):
  OrderMarkCanceledState =
    when {
      // Checked first, so if both retries are set the bill retry wins and the inventory retry is
      // ignored. The cancel action is cleared here, and bill history and idempotency key keep
      // their defaults.
      billRetrievalRetry != null -> {
        val lineItemSelectionState =
          SelectionToUpdateStatus(selectedLineItems = billRetrievalRetry.selectedLineItems)
        OrderMarkCanceledState(
          order,
          cancelAction = null,
          nextMarkCanceledAction = CancelAction.RETRIEVE_BILL_STATE,
          selection = lineItemSelectionState,
          cancellationReason = billRetrievalRetry.cancellationReason,
          null
        )
      }
      // This is reached only when there is no bill retry; the retry's own cancel action is used,
      // and the outer cancelAction only when the retry has none.
      inventoryAdjustmentRetry != null -> {
        val lineItemSelectionState =
          SelectionToUpdateStatus(selectedLineItems = inventoryAdjustmentRetry.selectedLineItems)
        OrderMarkCanceledState(
          order,
          cancelAction = inventoryAdjustmentRetry.cancelAction ?: cancelAction,
          nextMarkCanceledAction = CancelAction.ISSUE_INVENTORY_ADJUSTMENT,
          selection = lineItemSelectionState,
          cancellationReason = inventoryAdjustmentRetry.cancellationReason,
          null,
          billHistory = inventoryAdjustmentRetry.billHistory,
          idempotencyKey = inventoryAdjustmentRetry.idempotencyKey
        )
      }
      // With neither retry, a cancel action is required: a null one throws
      // IllegalArgumentException here. After this check it is non-null for the branches that
      // follow.
      requireNotNull(cancelAction).canApplyToLineItems ->
        OrderMarkCanceledState(
          order,
          cancelAction = cancelAction,
          nextMarkCanceledAction = getNextAction(cancelAction, order, fulfillmentSelectionEnabled),
          selection = SelectionToUpdateStatus(),
          cancellationReason = null,
          null
        )
      else -> OrderMarkCanceledState(
        order,
        cancelAction = cancelAction,
        nextMarkCanceledAction = CancelAction.CANCEL_REASON,
        selection = SelectionToUpdateStatus(),
        cancellationReason = null,
        null
      )
    }

/**
 * Chooses the first screen for a fresh cancellation. Fulfillment selection is reachable only if
 * the caller passes fulfillmentSelectionEnabled, which initialState defaults to false.
 */
private fun getNextAction(
  cancelAction: Action,
  order: Order,
  fulfillmentSelectionEnabled: Boolean
): CancelAction {
  return when {
    cancelAction.canApplyToLineItems -> when {
      // If an eligible fulfillment with a label is found and fulfillment selection is enabled,
      // show the fulfillment selection screen
      order.hasOpenShippingFulfillmentWithLabel && fulfillmentSelectionEnabled -> {
        CancelAction.FULFILLMENT_SELECTION
      }
      else -> CancelAction.ITEM_SELECTION
    }
    else -> CancelAction.CANCEL_REASON
  }
}
