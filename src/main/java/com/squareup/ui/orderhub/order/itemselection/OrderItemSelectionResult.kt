/*
 * Ends item selection with either the chosen line items, keyed by string, or a step back.
 */
package com.squareup.ui.orderhub.order.itemselection

sealed class OrderItemSelectionResult {
  data class ItemSelectionComplete(
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) : OrderItemSelectionResult()

  object GoBackFromItemSelection : OrderItemSelectionResult()
}
