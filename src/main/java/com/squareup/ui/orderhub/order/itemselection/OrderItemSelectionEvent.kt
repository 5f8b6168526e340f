/*
 * Defines the closed set of user actions on the item selection screen: changing a single row,
 * setting a grouped item's count, selecting all, submitting, or going back.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.ui.orderhub.util.modelextensions.GroupedLineItem

sealed class OrderItemSelectionEvent {
  /**
   * Carries the target count for the whole group instead of a per-row on/off toggle.
   */
  data class UpdateGroupedLineItemSelection(
    val groupedLineItem: GroupedLineItem,
    val newSelectedCount: Int
  ) : OrderItemSelectionEvent()

  object SubmitItemSelection : OrderItemSelectionEvent()

  object GoBackFromItemSelection : OrderItemSelectionEvent()

  data class UpdateItemSelection(
    val rowIdentifier: LineItemRowIdentifier,
    val lineItem: LineItem,
    val shouldSelectItem: Boolean
  ) : OrderItemSelectionEvent()

  data class SelectAllItems(val shouldSelectAll: Boolean) : OrderItemSelectionEvent()
}
