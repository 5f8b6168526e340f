/*
 * Carries the recurrence info plus callbacks that report a back press and how the series should
 * end: never, at a date, or after a number of occurrences passed to onNumberSelected.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Displays the options for ending the recurring series.
 */
internal data class RecurringEndsScreen(
  val recurrenceInfo: RecurrenceInfo,
  val onBackPressed: () -> Unit,
  val onNeverClicked: () -> Unit,
  val onDateClicked: () -> Unit,
  val onNumberClicked: () -> Unit,
  val onNumberSelected: (Int) -> Unit,
) : LayerRendering {

  companion object {
    val KEY = RecurringEndsScreen::class.asLegacyScreenKey()
  }
}
