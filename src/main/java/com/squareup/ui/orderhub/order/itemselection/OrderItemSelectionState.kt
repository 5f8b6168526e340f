/*
 * Holds what the item selection screen needs: the order, the action type, a read-only flag, the
 * available and selected line items keyed by string, and which selection flow is running.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Order

data class OrderItemSelectionState(
  val order: Order,
  val isReadOnly: Boolean,
  val actionType: Action.Type,
  val availableLineItems: Map<String, LineItemWithRowIdentifiers>,
  val selectedLineItems: Map<String, LineItemWithRowIdentifiers>,
  val selectionFlowType: SelectionFlowType,
  /** Set from the connectivity monitor while the selection screen shows. */
  val isInternetDisconnected: Boolean = false
) {

  /**
   * Names the flow the selection serves: cancel, shipping or multi-fulfillment.
   */
  sealed class SelectionFlowType {
    object Cancel : SelectionFlowType()
    object Shipping : SelectionFlowType()
    object MultiFulfillment : SelectionFlowType()
  }
}
