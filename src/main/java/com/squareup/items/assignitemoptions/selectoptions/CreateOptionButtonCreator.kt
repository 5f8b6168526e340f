/*
 * Creates the button row for creating a new option, a NohoButton in the secondary style whose text
 * is fixed when the view is created.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateOptionButtonRow
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType

internal object CreateOptionButtonCreator :
  ((
    StandardRowSpec.Creator<SelectOptionsRow, CreateOptionButtonRow, NohoButton>,
    Context
  ) -> Unit) {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionsRow, CreateOptionButtonRow, NohoButton>,
    context: Context
  ) {
    creator.view = NohoButton(context)
    with(creator.view) {
      apply(NohoButtonType.SECONDARY)
      text = context.getText(R.string.assign_option_to_item_select_options_create_option_button_text)
    }
    // The bind is empty because the button's look does not depend on the row data, so a recycled
    // button needs no update.
    creator.bind { _, _ ->
    }
  }
}
