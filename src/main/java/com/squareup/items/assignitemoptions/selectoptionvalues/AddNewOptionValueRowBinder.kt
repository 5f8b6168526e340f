/*
 * Binds an AddNewOptionValueRow model onto the edit field built by its creator, refreshing text,
 * text color, editor-action handling and focus on every bind. The cast assumes only that row type
 * is routed here.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AddNewOptionValueRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.R
import com.squareup.workflow.pos.text.setWorkflowText

internal class AddNewOptionValueRowBinder(
  private val editView: NohoEditText,
  private val creator: StandardRowSpec.Creator<SelectOptionValuesRow, AddNewOptionValueRow, LinearLayout>
) : Function2<Int, Any, Unit> {

  override fun invoke(
    index: Int,
    item: Any
  ) {
    var newItem = item as AddNewOptionValueRow

    // Text comes from the model on each bind, so a recycled field shows the current value.
    editView.setWorkflowText(newItem.value)

    // The error color marks a duplicate name, and the else branch restores the normal color so a
    // recycled field drops an earlier error tint.
    if (newItem.shouldHighlightDuplicateNewValueName) {
      editView.setTextColor(creator.view.context.resources.getColor(R.color.noho_input_error))
    } else {
      editView.setTextColor(creator.view.context.resources.getColor(R.color.noho_edit_text_color))
    }

    // A new listener per bind captures the current model rather than an earlier one.
    editView.setOnEditorActionListener(AddNewOptionValueEditorActionListener(newItem))

    if (newItem.shouldFocusAndShowKeyboard) {
      editView.focusAndShowKeyboard()
    }
  }
}
