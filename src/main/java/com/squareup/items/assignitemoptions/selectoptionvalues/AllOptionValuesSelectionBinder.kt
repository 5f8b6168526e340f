/*
 * Binds the select-all row model to a NohoCheckableRow. It copies the model's selection into the
 * checked state and attaches a listener that forwards later changes to the model.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AllOptionValuesSelectionRow
import com.squareup.noho.NohoCheckableRow

internal class AllOptionValuesSelectionBinder(
  private val creator: StandardRowSpec.Creator<SelectOptionValuesRow, AllOptionValuesSelectionRow, View>
) : Function2<Int, Any, Unit> {

  override fun invoke(
    index: Int,
    item: Any
  ) {
    val model = item as AllOptionValuesSelectionRow

    val checkableRow = (creator.view as NohoCheckableRow)
    // Detaching first means the setChecked below reaches no listener left from an earlier binding
    // of this recycled view.
    checkableRow.onCheckedChange = null

    checkableRow.setChecked(model.isSelected)
    checkableRow.onCheckedChange = AllOptionValuesCheckedChangeListener(model)
  }
}
