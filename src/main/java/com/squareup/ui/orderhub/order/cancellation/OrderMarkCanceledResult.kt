/*
 * Models each way a mark-canceled flow can finish: completion with bill history, selected items
 * and reason, plain completion, inventory-adjustment or bill-retrieval failure with a failure
 * state, a version mismatch, or going back.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

sealed class OrderMarkCanceledResult {
  data class MarkCanceledRefundComplete(
    val order: Order,
    /** The bill history of the refunded bill. */
    val billHistory: BillHistory,
    /** The selected line items. */
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    /** The cancellation reason that was selected. */
    val cancellationReason: CancellationReason
  ) : OrderMarkCanceledResult()

  data class MarkCanceledSkipRefundComplete(
    val order: Order
  ) : OrderMarkCanceledResult()

  /**
   * Pairs the failure state with the input needed to retry the inventory adjustment.
   */
  data class MarkCanceledInventoryAdjustmentFailed(
    val order: Order,
    val inventoryAdjustmentRetry: OrderMarkCanceledInput.InventoryAdjustmentRetry,
    val orderUpdateFailureState: OrderUpdateFailureState
  ) : OrderMarkCanceledResult()

  /**
   * The retry input defaults to null, so this result can be built without one, but the refund flag
   * must always be given.
   */
  data class MarkCanceledBillRetrievalFailed constructor(
    val order: Order,
    val billRetrievalRetry: OrderMarkCanceledInput.BillRetrievalRetry? = null,
    val isBillFullyRefunded: Boolean,
    val orderUpdateFailureState: OrderUpdateFailureState
  ) : OrderMarkCanceledResult()

  /**
   * Carries no data, so every instance is the same object.
   */
  object MarkCanceledVersionMismatch : OrderMarkCanceledResult()

  object GoBackFromMarkCanceled : OrderMarkCanceledResult()
}
