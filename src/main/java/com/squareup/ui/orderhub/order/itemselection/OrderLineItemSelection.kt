package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.LineItem

// The row types shown together on the item selection screen: a title row, a "select all" row
// and one row per line item.
sealed class OrderLineItemSelection {

  /**
   * The title depends only on the action type.
   */
  data class TitleRow(
    val action: Action.Type
  ) : OrderLineItemSelection()

  /**
   * Not a data class, so instances compare by identity rather than by `selected`; `LineItemRow` is
   * the same.
   */
  class SelectAll(val selected: Boolean) : OrderLineItemSelection()

  // A single line item row, keyed by its row identifier.
  class LineItemRow(
    val identifier: LineItemRowIdentifier,
    val lineItem: LineItem,
    val selected: Boolean
  ) : OrderLineItemSelection()
}
