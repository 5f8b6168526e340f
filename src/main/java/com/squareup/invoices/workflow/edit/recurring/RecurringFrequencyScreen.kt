/*
 * Immutable rendering that carries the recurrence data plus the callbacks the coordinator wires to
 * back, the frequency toggle and the two rule rows. KEY registers it as a legacy screen.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class RecurringFrequencyScreen(
  val recurrenceInfo: RecurrenceInfo,
  val onBackPressed: () -> Unit,
  val onFrequencySelected: (Boolean) -> Unit,
  val onRepeatEveryClicked: () -> Unit,
  val onEndClicked: () -> Unit
) : LayerRendering {

  companion object {
    val KEY: Screen.Key<*, *> = RecurringFrequencyScreen::class.asLegacyScreenKey()
  }
}
