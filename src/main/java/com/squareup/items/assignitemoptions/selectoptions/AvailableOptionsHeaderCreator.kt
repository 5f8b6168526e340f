/*
 * Creates the fixed section header that sits above the available options. It is a NohoLabel styled
 * as a label, with static text and no bind step, because nothing in it depends on the row data.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AvailableOptionsSectionHeader
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as nohoR

internal object AvailableOptionsHeaderCreator :
  (
    (
      StandardRowSpec.Creator<SelectOptionsRow, AvailableOptionsSectionHeader, NohoLabel>,
      Context
    ) -> Unit) {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionsRow, AvailableOptionsSectionHeader, NohoLabel>,
    context: Context
  ) {
    creator.view = NohoLabel(context)
    creator.view.apply {
      apply(NohoLabel.Type.LABEL)
      // Only vertical padding is set: large spacing above separates the header from the content
      // before it, and small spacing below keeps it close to the options. Horizontal padding is
      // zero.
      setPadding(
        0,
        context.resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_large),
        0,
        context.resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_small)
      )
      setText(context.getText(R.string.assign_option_to_item_select_options_available_options_section_header))
    }
  }
}
