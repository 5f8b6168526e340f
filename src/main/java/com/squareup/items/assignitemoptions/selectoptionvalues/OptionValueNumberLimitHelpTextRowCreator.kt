/*
 * Creates a static, horizontally centered gray body-text row showing the option value number limit
 * help text, taken from the edit-option strings. Nothing is bound per row, so every instance looks
 * the same.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.view.Gravity
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.OptionValueNumberLimitHelpTextRow
import com.squareup.noho.NohoLabel

internal object OptionValueNumberLimitHelpTextRowCreator : (
    StandardRowSpec.Creator<SelectOptionValuesRow, OptionValueNumberLimitHelpTextRow, NohoLabel>, Context
) -> Unit {
  override fun invoke(creator: StandardRowSpec.Creator<SelectOptionValuesRow, OptionValueNumberLimitHelpTextRow, NohoLabel>, context: Context) {
    creator.view = NohoLabel(context).apply {
      apply(NohoLabel.Type.BODY_2)
      text = context.getText(com.squareup.items.editoption.R.string.option_value_number_limit_help_text)
      setTextColor(context.resources.getColor(com.squareup.marin.R.color.marin_medium_gray))
      gravity = Gravity.CENTER_HORIZONTAL
      // No horizontal padding. The top uses the spacing meant before helper text and the bottom
      // uses the large spacing, setting the text apart from the surrounding rows.
      setPadding(0, context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_before_helper_text), 0, context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large))
    }
  }
}
