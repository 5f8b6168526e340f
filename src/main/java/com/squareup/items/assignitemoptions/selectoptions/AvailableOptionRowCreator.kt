/*
 * Builds the cycler view for an option that can be assigned: a NohoCheckableRow shown as a switch.
 * Each bind sets the label and the check state from the row, then forwards the user's toggles to
 * row.onChecked.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.text.TextUtils
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AvailableOptionRow
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.singleLineLabel

internal object AvailableOptionRowCreator :
  (
    (
      StandardRowSpec.Creator<SelectOptionsRow, AvailableOptionRow, NohoCheckableRow>,
      Context
    ) -> Unit) {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionsRow, AvailableOptionRow, NohoCheckableRow>,
    context: Context
  ) {
    // The switch type is set once, when the view is created; a bind only changes the text, the
    // state and the callback.
    creator.view = NohoCheckableRow(context).apply {
      type = CheckType.SWITCH
    }
    creator.bind { _, row ->
      creator.view.run {
        label = row.name
        singleLineLabel(TextUtils.TruncateAt.END)
        // The old listener is removed before setting the check state, so resetting a reused
        // switch does not call row.onChecked.
        onCheckedChange = { _, _ -> }
        isChecked = row.isSelected
        // This is set only after isChecked, so it fires for user toggles alone; its arguments are
        // ignored, and row.onChecked is called with no value.
        onCheckedChange = { _, _ ->
          row.onChecked.invoke()
        }
      }
    }
  }
}
