package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AllOptionValuesSelectionRow
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow

/**
 * Builds the checkable row for selecting every value at once. The label never changes, so it is
 * set once at creation; per-row state is bound by AllOptionValuesSelectionBinder.
 */
internal object AllOptionValuesRowCreator :
  (
  StandardRowSpec.Creator<SelectOptionValuesRow, AllOptionValuesSelectionRow, NohoCheckableRow>,
  Context
) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, AllOptionValuesSelectionRow, NohoCheckableRow>,
    context: Context
  ) {
    creator.view = NohoCheckableRow(context).apply {
      type = CheckType.CHECK
      label = context.getText(R.string.select_option_values_all_options)

      @Suppress("UNCHECKED_CAST")
      creator.bind(AllOptionValuesSelectionBinder(creator as StandardRowSpec.Creator<SelectOptionValuesRow, AllOptionValuesSelectionRow, View>))
    }
  }
}
