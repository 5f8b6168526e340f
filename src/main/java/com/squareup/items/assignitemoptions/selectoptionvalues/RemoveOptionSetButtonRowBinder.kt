/*
 * On each bind, attaches a confirm listener built from the current RemoveOptionSetButtonRow,
 * replacing the one from any earlier item. The cast throws for other row types.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.RemoveOptionSetButtonRow
import com.squareup.ui.ConfirmButton

class RemoveOptionSetButtonRowBinder(
  private val button: ConfirmButton
) : Function2<Int, Any, Unit> {

  override fun invoke(
    index: Int,
    item: Any
  ) {
    val newItem = item as RemoveOptionSetButtonRow

    button.setOnConfirmListener(
        RemoveOptionSetConfirmListener(newItem)
    )
  }
}
