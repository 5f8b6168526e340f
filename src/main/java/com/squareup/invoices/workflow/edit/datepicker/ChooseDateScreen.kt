/*
 * Immutable data for a date-choosing screen: title, date options, start, selected and custom
 * dates, plus callbacks the screen invokes for going back, picking a date, opening a custom date
 * and choosing never.
 */
package com.squareup.invoices.workflow.edit.datepicker

import com.squareup.invoices.workflow.edit.DateOption
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class ChooseDateScreen(
  val title: String,
  val dateOptions: List<DateOption>,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay?,
  val customDate: YearMonthDay?,
  val shouldShowActualDate: Boolean,
  val onBackPressed: () -> Unit,
  val dateSelected: (YearMonthDay) -> Unit,
  val customDateClicked: () -> Unit,
  val neverClicked: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * Key built from this class, so every instance shares it.
     */
    val KEY: Screen.Key<*, *> = ChooseDateScreen::class.asLegacyScreenKey()
  }
}
