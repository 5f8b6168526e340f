/*
 * Pins a clock late in the evening on the last day of a month in Los Angeles and asks
 * LoyaltyReportDateRangeService for THIS_MONTH. The expected interval runs from local midnight at
 * the start of that month to local midnight at the start of the next.
 */
package com.squareup.loyaltyreport.model

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange.THIS_MONTH
import com.squareup.util.Clock
import com.squareup.util.threeten.LocalDateConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** This month is the month of the clock's own time zone, not of UTC. */
class LoyaltyReportDateRangeServiceTest {
  private val zone: TimeZone = TimeZone.getTimeZone("America/Los_Angeles")

  /**
   * clear() comes first so that seconds and milliseconds from the current time do not leak into
   * the result.
   */
  private fun millis(year: Int, month: Int, day: Int, hour: Int) =
    GregorianCalendar(zone).apply { clear(); set(year, month, day, hour, 0) }.timeInMillis

  // 8 pm on 31 January in Los Angeles, already 1 February in UTC.
  private val clock = object : Clock {
    private val now = millis(2026, Calendar.JANUARY, 31, 20)
    override val currentTimeMillis = now
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = zone
    override val gregorianCalenderInstance: Calendar
      get() = GregorianCalendar(timeZone).apply { timeInMillis = now }
  }

  @Test fun thisMonthLateOnTheLastDayIsStillThatMonth() {
    val interval =
      LoyaltyReportDateRangeService(clock, LocalDateConverter(clock)).dateRangeNow(THIS_MONTH)
    // Milliseconds times 1000 gives the microsecond instants that the interval carries.
    assertEquals(millis(2026, Calendar.JANUARY, 1, 0) * 1000L, interval.inclusive_start.instant_usec)
    assertEquals(millis(2026, Calendar.FEBRUARY, 1, 0) * 1000L, interval.exclusive_end.instant_usec)
  }
}
