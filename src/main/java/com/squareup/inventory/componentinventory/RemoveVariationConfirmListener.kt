/*
 * Adapts a confirmable button's confirm callback to the remove-variation row, forwarding each
 * confirmation to the row's tap handler.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.RemoveVariationButtonRow
import com.squareup.ui.ConfirmableButton

internal class RemoveVariationConfirmListener(val row: RemoveVariationButtonRow) :
  ConfirmableButton.OnConfirmListener {
  override fun onConfirm() {
    row.onConfirmTapped()
  }
}
