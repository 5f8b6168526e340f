package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import java.util.Date

/**
 * Shows a date picker allowing the user to set an end date for repeating invoices.
 */
internal data class RecurringEndsDateScreen(
  val recurrenceInfo: RecurrenceInfo,
  val onBackPressed: () -> Unit,
  val onDateSelected: (Date) -> Unit,
) : LayerRendering {

  companion object {
    /**
     * Legacy screen key derived from this class, identifying this layer among other screens.
     */
    val KEY = RecurringEndsDateScreen::class.asLegacyScreenKey()
  }
}
