/*
 * Bridges a ConfirmableButton confirmation to the onConfirmTapped callback of the row it holds.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.RemoveOptionSetButtonRow
import com.squareup.ui.ConfirmableButton

internal class RemoveOptionSetConfirmListener(
  private val row: RemoveOptionSetButtonRow
) : ConfirmableButton.OnConfirmListener {
  override fun onConfirm() {
    row.onConfirmTapped()
  }
}
