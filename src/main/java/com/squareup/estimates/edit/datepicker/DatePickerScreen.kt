/*
 * Describes a date-picker layer: its options, current selection, title, optional helper message
 * and custom-days text, with callbacks for choosing an option or closing.
 */
package com.squareup.estimates.edit.datepicker

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The class never checks that selectedDateOption is one of dateOptions.
 */
data class DatePickerScreen(
  val dateOptions: List<DateOption>,
  val selectedDateOption: DateOption,
  val title: TextModel<CharSequence>,
  val helperMessage: TextModel<CharSequence>?,
  val customDaysText: WorkflowEditableText,
  val dateOptionSelected: (DateOption) -> Unit,
  val closeClicked: () -> Unit
) : LayerRendering
