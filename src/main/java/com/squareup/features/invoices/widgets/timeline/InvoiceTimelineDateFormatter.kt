/*
 * Turns an ISO 8601 date into a short label for a timeline row. Dates that fall today or yesterday
 * get the localized word; other dates use the medium format, without the year when the date is in
 * the current year.
 */
package com.squareup.features.invoices.widgets.timeline

import com.squareup.protos.client.ISO8601Date
import com.squareup.text.MediumForm
import com.squareup.text.MediumFormNoYear
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.Times
import com.squareup.utilities.R
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import javax.inject.Inject

class InvoiceTimelineDateFormatter @Inject constructor(
  @MediumForm private val withYearFormat: DateFormat,
  @MediumFormNoYear private val withoutYearFormat: DateFormat,
  private val clock: Clock,
  private val res: Res
) {
  fun format(date: ISO8601Date, timeZone: TimeZone): String {
    val currentDate = clock.gregorianCalenderInstance

    val tappedDate = Times.Iso8601ToNormalizedDate(date.date_string, timeZone)
    val tappedCalendar = GregorianCalendar.getInstance().apply { time = tappedDate }

    // The year of the current date is compared with the event's year. For example, with a 2024
    // clock, a 2024 event uses the no-year format and a 2023 event keeps the year.
    val format = when (currentDate.get(Calendar.YEAR)) {
      tappedCalendar.get(Calendar.YEAR) -> withoutYearFormat
      else -> withYearFormat
    }

    val relativeDate = Times.getRelativeDate(tappedDate, clock.currentTimeMillis, timeZone)
    // A today or yesterday match takes priority, so the chosen format applies only to older or
    // future dates.
    return when (relativeDate) {
      Times.RelativeDate.TODAY -> res.getString(R.string.today)
      Times.RelativeDate.YESTERDAY -> res.getString(R.string.yesterday)
      else -> format.format(tappedDate)
    }
  }
}
