/*
 * Tells a cycler list whether two OrderLineItemSelection rows are the same row and whether their
 * content changed, by matching row kinds first and then comparing each kind's fields.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.cycler.ItemComparator
import com.squareup.ui.orderhub.order.itemselection.OrderLineItemSelection.LineItemRow
import com.squareup.ui.orderhub.order.itemselection.OrderLineItemSelection.SelectAll
import com.squareup.ui.orderhub.order.itemselection.OrderLineItemSelection.TitleRow

internal object OrderHubItemSelectionComparator : ItemComparator<OrderLineItemSelection> {
  override fun areSameIdentity(
    a: OrderLineItemSelection,
    b: OrderLineItemSelection
  ): Boolean {
    if (a is TitleRow && b is TitleRow) return a.action == b.action
    // A title row never matches a row of any other kind.
    if (a is TitleRow != b is TitleRow) return false
    if (a is SelectAll && b is SelectAll) return true
    if (a is SelectAll != b is SelectAll) return false
    // Both rows are now neither TitleRow nor SelectAll, so each is handled as a LineItemRow and
    // matched on identifier.
    return (a as LineItemRow).identifier == (b as LineItemRow).identifier
  }

  override fun areSameContent(
    a: OrderLineItemSelection,
    b: OrderLineItemSelection
  ): Boolean {
    if (a is TitleRow && b is TitleRow) return a.action == b.action
    if (a is TitleRow != b is TitleRow) return false
    if (a is SelectAll && b is SelectAll) return a.selected == b.selected
    if (a is SelectAll != b is SelectAll) return false
    a as LineItemRow
    b as LineItemRow

    // Same identifier plus equal selection and line item, so toggling a row's selection reports
    // changed content.
    return a.identifier == b.identifier &&
      a.selected == b.selected &&
      a.lineItem == b.lineItem
  }
}
