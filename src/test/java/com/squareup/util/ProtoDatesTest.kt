package com.squareup.util

import com.squareup.protos.common.time.YearMonthDay
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/**
 * The date arithmetic the invoice and estimate dates rest on: days are added and counted as
 * calendar days, also across month ends and a daylight-saving change.
 */
class ProtoDatesTest {
  private fun ymd(year: Int, month: Int, day: Int) =
    YearMonthDay.Builder().year(year).month_of_year(month).day_of_month(day).build()

  @Test fun calendarDaysAcrossMonthEndsAndDaylightSaving() {
    val zone = TimeZone.getDefault()
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
    try {
      assertEquals(ymd(2024, 3, 2), ProtoDates.addDays(ymd(2024, 2, 28), 3))
      assertEquals(ymd(2024, 12, 27), ProtoDates.addDays(ymd(2025, 1, 2), -6))
      // Spans the spring change, when one local day has 23 hours.
      assertEquals(7L, ProtoDates.countDaysBetweenAsUTC(ymd(2024, 3, 7), ymd(2024, 3, 14)))
      assertEquals(-7L, ProtoDates.countDaysBetweenAsUTC(ymd(2024, 3, 14), ymd(2024, 3, 7)))
      assertEquals(1, ProtoDates.compareYmd(ymd(2024, 3, 14), ymd(2024, 2, 20)))
      assertEquals(-1, ProtoDates.compareYmd(ymd(2023, 12, 31), ymd(2024, 1, 1)))
      val date = ProtoDates.getDateForYearMonthDay(ymd(2024, 3, 10))
      assertEquals(ymd(2024, 3, 10), ProtoDates.dateToYmd(date))
      assertEquals(date, ProtoTimes.asDate(ProtoTimes.asDateTime(date), Locale.US))
    } finally {
      TimeZone.setDefault(zone)
    }
  }
}
