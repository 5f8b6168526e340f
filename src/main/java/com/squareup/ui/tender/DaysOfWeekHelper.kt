package com.squareup.ui.tender

import android.content.res.Resources
import com.squareup.widgets.pos.R
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * List days of the week starting on the correct day for the given locale.
 */
object DaysOfWeekHelper {

  @JvmStatic fun getDaysOfWeek(
    resources: Resources,
    locale: Locale
  ): List<String> {
    val daysOfWeek = resources.getStringArray(R.array.day_of_week_abbreviations).toList()

    // Set first day.
    val distance = when (Calendar.getInstance(locale).firstDayOfWeek) {
      Calendar.SUNDAY -> return daysOfWeek
      Calendar.MONDAY -> -1
      Calendar.TUESDAY -> -2
      Calendar.WEDNESDAY -> -3
      Calendar.THURSDAY -> -4
      Calendar.FRIDAY -> -5
      Calendar.SATURDAY -> -6
      else -> return daysOfWeek
    }
    // Assumes the array starts on Sunday. A negative distance shifts left: for Monday, -1 moves
    // Monday to index 0 and Sunday to the end.
    Collections.rotate(daysOfWeek, distance)
    return daysOfWeek
  }
}
