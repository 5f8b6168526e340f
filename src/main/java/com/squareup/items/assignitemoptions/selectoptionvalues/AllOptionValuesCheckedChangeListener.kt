/*
 * Adapts a checkable row's checked-change callback to the row model's onTapped lambda. It passes
 * along the new checked state and ignores which view sent it.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AllOptionValuesSelectionRow
import com.squareup.noho.NohoCheckableRow

internal class AllOptionValuesCheckedChangeListener(
  private val row: AllOptionValuesSelectionRow
) : Function2<NohoCheckableRow, Boolean, Unit> {

  override fun invoke(
    noho: NohoCheckableRow,
    isChecked: Boolean
  ) {
    row.onTapped.invoke(isChecked)
  }
}
