/*
 * Builds a centered label row that tells the user a search of options or values found nothing.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.view.Gravity
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoSearchResultsRow
import com.squareup.noho.NohoLabel

internal object NoSearchResultsRowCreator : (
  StandardRowSpec.Creator<
      SelectOptionsRow,
      NoSearchResultsRow,
      NohoLabel
      >,
  Context
  ) -> Unit {
  override fun invoke(
    holder: StandardRowSpec.Creator<
        SelectOptionsRow,
        NoSearchResultsRow,
        NohoLabel
        >,
    context: Context
  ) {
    // Nothing is registered with bind here, so the text and style are fixed when the view is
    // created and don't depend on the row item.
    holder.view = NohoLabel(context, null).apply { apply(NohoLabel.Type.LABEL) }
        .apply {
          gravity = Gravity.CENTER
          text = context.resources.getText(R.string.no_search_results_when_searching_options_or_values)
          setTextColor(context.resources.getColor(R.color.no_search_results_text_color))
          // Only bottom padding is set, using the large spacing dimension.
          setPadding(0,0,0,context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large))
        }
  }
}
