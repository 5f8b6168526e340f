package com.squareup.estimates.edit.datepicker

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The row kinds of the date picker's list, built and matched by its layout runner.
 */
internal sealed class Row {
  object Spacer : Row()
  data class DateOptionRow(
    val dateOption: DateOption,
    val isSelected: Boolean,
    val onSelected: () -> Unit
  ) : Row()

  data class CustomDaysRow(val days: WorkflowEditableText) : Row()
  data class HelperMessage(val message: TextModel<CharSequence>) : Row()
}
