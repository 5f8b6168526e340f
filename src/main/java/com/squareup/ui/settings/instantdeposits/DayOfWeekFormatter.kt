/*
 * Formatter that shows each day-offset index as its label from the given array.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.noho.NohoNumberPicker

class DayOfWeekFormatter(private val daysOfWeek: Array<String>) : NohoNumberPicker.Formatter {
  override fun format(value: Int) = daysOfWeek[value]
}
