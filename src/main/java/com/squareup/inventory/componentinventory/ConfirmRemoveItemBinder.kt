/*
 * Binds a confirm button to a remove-variation listener for whichever row is currently shown.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.RemoveVariationButtonRow
import com.squareup.ui.ConfirmButton

/**
 * Sets [ConfirmButton.setOnConfirmListener] to [RemoveVariationConfirmListener]
 */
class ConfirmRemoveItemBinder(
  private val button: ConfirmButton
) : (Int, Any) -> Unit {
  /**
   * Throws ClassCastException if item is not a RemoveVariationButtonRow; position is ignored.
   */
  override fun invoke(position: Int, item: Any) {
    button.setOnConfirmListener(
        RemoveVariationConfirmListener(item as RemoveVariationButtonRow)
    )
  }
}
