/*
 * Builds the view for a create-from-search row: the creator callback makes a NohoButton, styles it
 * as a secondary button, and registers a binder that sets its label and tap handler each time a
 * row is bound.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateFromSearchButtonRow
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType

private object CreateFromSearchButtonCreator : (
  Creator<
      SelectOptionsRow,
      CreateFromSearchButtonRow,
      NohoButton
      >,
  Context
) -> Unit {

  override fun invoke(
    thisCreate: Creator<
        SelectOptionsRow,
        CreateFromSearchButtonRow,
        NohoButton
        >,
    context: Context
  ) {
    thisCreate.view = NohoButton(context).apply {
      apply(NohoButtonType.SECONDARY)
    }
    // The binder reads the button back through thisCreate.view, so the view must be assigned
    // before binding.
    thisCreate.bind(CreateFromSearchRowBinder(thisCreate, context))
  }
}
