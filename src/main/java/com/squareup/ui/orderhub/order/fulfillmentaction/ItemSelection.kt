package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

/**
 * Describes the item selection state for an [OrderManagerFulfillmentAction].
 */
sealed class ItemSelection {
  /**
   * Item selection is not available.
   *
   * @param allItems all line items, keyed by their identifier.
   * @param isLocalAction whether the action is a local one.
   */
  data class NoItemSelection(
    val allItems: Map<String, LineItemWithRowIdentifiers>,
    val isLocalAction: Boolean
  ) : ItemSelection()

  /**
   * Line items can be selected.
   *
   * @param onSelectItems callback to invoke when the user requests item selection.
   * @param selectedItems currently selected line items, keyed by their identifier.
   * @param numUnselectedItems count of line items that are not selected.
   * @param isEnabled whether the selection action is enabled.
   */
  data class CanSelectItems(
    val onSelectItems: () -> Unit,
    val selectedItems: Map<String, LineItemWithRowIdentifiers>,
    val numUnselectedItems: Int,
    val isEnabled: Boolean
  ) : ItemSelection()
}
