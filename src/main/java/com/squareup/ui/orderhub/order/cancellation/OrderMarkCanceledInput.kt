package com.squareup.ui.orderhub.order.cancellation

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

/**
 * Input for the order cancellation workflow.
 *
 * @param order The order to cancel.
 * @param cancelAction The action to check if item selection is required. May be null only if one of the retries is set.
 * @param inventoryAdjustmentRetry If the inventory adjustment screen was being shown, this will be non-null
 * and will contain the information necessary to continue its business.
 */
data class OrderMarkCanceledInput(
  val order: Order,
  val cancelAction: OrderManagerFulfillmentAction?,
  val inventoryAdjustmentRetry: InventoryAdjustmentRetry? = null,
  val billRetrievalRetry: BillRetrievalRetry? = null
) {

  /**
   * Resumes cancellation at ISSUE_INVENTORY_ADJUSTMENT. The idempotency key, bill history and
   * cancel action pass unchanged into the new state, so the retried adjustment keeps the same key.
   */
  data class InventoryAdjustmentRetry(
    val cancelAction: OrderManagerFulfillmentAction?,
    val billHistory: BillHistory?,
    val cancellationReason: CancellationReason,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
    val idempotencyKey: String
  )

  /**
   * Resumes cancellation at RETRIEVE_BILL_STATE. It carries no cancel action, so the resumed state
   * always has cancelAction = null.
   */
  data class BillRetrievalRetry(
    val cancellationReason: CancellationReason,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  )
}
