/*
 * Binds a create-from-search row to the creator's NohoButton by setting its label from a localized
 * phrase that contains the quoted search text, and by attaching a listener for that row.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateFromSearchButtonRow
import com.squareup.noho.NohoButton
import com.squareup.phrase.Phrase

internal class CreateFromSearchRowBinder(
  private val thisCreate: Creator<*, *, NohoButton>,
  private val context: Context
) : (Int, Any) -> Unit {
  override fun invoke(
    @Suppress("UNUSED_PARAMETER") position: Int,
    item: Any
  ) {
    // The cast throws for any other row type; the creator only pairs this binder with
    // CreateFromSearchButtonRow.
    val row: CreateFromSearchButtonRow = item as CreateFromSearchButtonRow
    thisCreate.view.run {
      // With search text red, the option_name key receives "red", quotes included.
      text = Phrase.from(context, R.string.select_options_create_from_search)
          .put("option_name", "\"${row.searchText}\"")
          .format()
      // A new listener is set on each bind, so a reused view acts on the current row.
      setOnClickListener(CreateFromSearchClickListener(row))
    }
  }
}
