/*
 * Sets a header label's text by formatting a string resource with the model's option name, using
 * the context passed in at creation.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.SectionHeader
import com.squareup.noho.NohoLabel
import com.squareup.phrase.Phrase

internal class SectionHeaderBinder(
  private val creator: StandardRowSpec.Creator<SelectOptionValuesRow, SectionHeader, NohoLabel>,
  private val context: Context
) : Function2<Int, Any, Unit> {

  override fun invoke(
    index: Int,
    item: Any
  ) {
    val model = item as SectionHeader
    // Trimming turns a name like "  Size " into "Size" in the option_name slot. Phrase requires
    // the resource pattern to contain that key.
    creator.view.text = Phrase
        .from(context, R.string.select_option_values_section_header)
        .put("option_name", model.optionName.trim())
        .format()
  }
}
