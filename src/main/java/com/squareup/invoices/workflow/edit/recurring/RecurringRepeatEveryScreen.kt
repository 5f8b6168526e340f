/*
 * Holds the recurrence being edited and three callbacks that the coordinator calls on back, on a
 * unit change and on an interval change. KEY registers the type as a legacy screen key.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class RecurringRepeatEveryScreen(
  val recurrenceInfo: RecurrenceInfo,
  val onBackPressed: () -> Unit,
  val onIntervalUnitSelected: (RecurrenceInterval.IntervalUnit) -> Unit,
  val onIntervalSelected: (Int) -> Unit
) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = RecurringRepeatEveryScreen::class.asLegacyScreenKey()
  }
}
