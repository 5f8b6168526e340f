/*
 * Builds the secondary button row for creating an option value from the current search text. The
 * view, layout and styling are made once, while the label and click handler are refreshed on every
 * bind.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.cycler.StandardRowSpec
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.CreateFromSearchButtonRow
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.phrase.Phrase

/**
 * Shows a button that creates a new option value from the search text.
 */
internal object CreateFromSearchButtonRowCreator : (
  StandardRowSpec.Creator<SelectOptionValuesRow, CreateFromSearchButtonRow, NohoButton>, Context
) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionValuesRow, CreateFromSearchButtonRow, NohoButton>,
    context: Context
  ) {
    creator.view = NohoButton(context).apply {
      // Full width with height fitted to the text; the top margin adds large spacing above the
      // button.
      val margins = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      margins.topMargin = context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
      layoutParams = margins
      apply(NohoButtonType.SECONDARY)

      // Runs on each bind, so a recycled button shows the latest search text; search text Red
      // fills value_name with "Red", straight quotes included.
      creator.bind { _, row ->
        text = Phrase.from(context, R.string.select_option_values_create_from_search)
          .put("value_name", "\"" + row.searchText + "\"")
          .format()
        // Replaced on every bind, so a tap reports to the row currently bound rather than an
        // earlier one.
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            (view as NohoButton)
            row.onTapped()
          }
        })
      }
    }
  }
}
