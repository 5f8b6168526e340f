/*
 * Immutable rendering that CustomDateCoordinator draws. startDate and maxDate bound the calendar,
 * selectedDate is highlighted, and the two lambdas report back presses and picked dates.
 */
package com.squareup.invoices.workflow.edit.datepicker.custom

import com.squareup.protos.common.time.YearMonthDay
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class CustomDateScreen(
  val title: String,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay,
  val maxDate: YearMonthDay,
  val onBackPressed: () -> Unit,
  val dateSelected: (YearMonthDay) -> Unit
) : LayerRendering {
  companion object {
    /**
     * Legacy key that identifies this rendering type.
     */
    val KEY: Screen.Key<*, *> = CustomDateScreen::class.asLegacyScreenKey()
  }
}
