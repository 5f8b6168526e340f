/*
 * Creates a static, centered message row. Nothing is bound per row, so every instance shows the
 * same text and color.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.view.Gravity
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.NoSearchResultsRow
import com.squareup.noho.NohoLabel

/**
 * Creates a label indicating there are no search results when searching for options or values.
 */
internal object NoSearchResultsRowCreator :
  (StandardRowSpec.Creator<SelectOptionValuesRow, NoSearchResultsRow, NohoLabel>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, NoSearchResultsRow, NohoLabel>,
    context: Context
  ) {
    creator.view = NohoLabel(context).apply {
      apply(NohoLabel.Type.LABEL)
      gravity = Gravity.CENTER
      // Read once at creation; the row carries no data that could change the message.
      text = context.resources.getText(
        R.string.no_search_results_when_searching_options_or_values
      )
      // Set after the label type is applied, so this color is the one that stays on the view.
      setTextColor(
        context.resources.getColor(R.color.no_search_results_text_color)
      )
    }
  }
}
