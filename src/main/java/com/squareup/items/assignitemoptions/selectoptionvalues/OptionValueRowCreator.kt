/*
 * Creates the single-line checkable row for one option value, with labels truncated at the end.
 * Each bind refreshes the text style, label, checked state and tap callback from the row data.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.text.TextUtils
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.OptionValueSelectionRow
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.singleLineLabel

internal object OptionValueRowCreator : (
  StandardRowSpec.Creator<SelectOptionValuesRow, OptionValueSelectionRow, NohoCheckableRow>,
  Context
) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, OptionValueSelectionRow, NohoCheckableRow>,
    context: Context
  ) {
    creator.view = NohoCheckableRow(context, null).apply {
      type = CheckType.CHECK
      singleLineLabel(TextUtils.TruncateAt.END)

      creator.bind { _, row ->
        labelAppearanceId =
          when {
            // Rows flagged as duplicating a new value name get a distinct text appearance. All
            // others use the standard row value style.
            row.shouldHighlightDuplicateNewValueName -> R.style.TextAppearance_Widget_Noho_Row_Value_OptionValueRow
            else -> com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Value
          }
        label = row.label
        // Clearing the listener before setting isChecked keeps a rebind from reporting the
        // restored state to the previously bound row. The new listener is attached only
        // afterwards.
        onCheckedChange = null
        isChecked = row.isSelected
        onCheckedChange { _, isChecked ->
          row.onTapped(isChecked)
        }
      }
    }
  }
}
