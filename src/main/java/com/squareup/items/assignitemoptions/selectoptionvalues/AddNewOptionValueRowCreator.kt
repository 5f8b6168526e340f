/*
 * Builds the add-new-value row once per created view. It inflates the given layout, finds its edit
 * field, and sets the hint, IME action, capitalization and a length limit. It then registers a
 * binder that holds that field and the creator, and the binder runs later for each item.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AddNewOptionValueRow
import com.squareup.noho.NohoEditText

internal class AddNewOptionValueRowCreator(
  private val layoutId: Int
) : Function2<StandardRowSpec.Creator<SelectOptionValuesRow, AddNewOptionValueRow, LinearLayout>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, AddNewOptionValueRow, LinearLayout>,
    context: Context
  ) {
    // The inflated root must be a LinearLayout or the cast throws; the later steps read
    // creator.view, so this assignment comes first.
    creator.view = View.inflate(context, layoutId, null) as LinearLayout
    val rowView: NohoEditText =
      creator.view.findViewById(R.id.select_option_values_add_value)
    // The limit comes from an integer resource in the editoption package, not this module's R.
    val maxLength = creator.view.resources.getInteger(
        com.squareup.items.editoption.R.integer.maximum_length_of_option_value_names
    )

    rowView.apply {
      setBorderEdges(8)
      hint = creator.view.context.getText(R.string.select_option_values_add_new_option_value_row_hint)
      imeOptions = EditorInfo.IME_ACTION_NEXT
      // Word capitalization is combined with the plain text class by bitwise or.
      inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT
      // This replaces any filters set by the layout with only the length filter, so input past
      // maxLength is cut off.
      filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    // The binder captures rowView, so the lookup happens once per view instead of on every bind.
    creator.bind(AddNewOptionValueRowBinder(rowView, creator))
  }
}
