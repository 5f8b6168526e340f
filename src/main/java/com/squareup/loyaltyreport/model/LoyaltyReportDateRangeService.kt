/*
 * Turns a named report period into a concrete DateTimeInterval based on the current clock reading.
 * It takes today's date in the clock's time zone and snaps it to the start of the month or year.
 * It then passes both bounds through localDateConverter.asDateTime12am.
 */
package com.squareup.loyaltyreport.model

import com.squareup.loyaltyreport.model.LoyaltyReportDateRange.LAST_MONTH
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange.LAST_YEAR
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange.THIS_MONTH
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange.THIS_YEAR
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.util.Clock
import com.squareup.util.threeten.LocalDateConverter
import com.squareup.utilities.threeten.startOfMonth
import com.squareup.utilities.threeten.startOfYear
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class LoyaltyReportDateRangeService @Inject constructor(
    private val clock: Clock,
    private val localDateConverter: LocalDateConverter
) {

  /**
   * Each interval ends where the following period starts, so adjacent ranges chain exactly: for a
   * day in March, LAST_MONTH runs from the first of February to the first of March, and THIS_MONTH
   * runs from there to the first of April.
   */
  fun dateRangeNow(loyaltyReportDateRange: LoyaltyReportDateRange): DateTimeInterval {
    // The date in the clock's time zone, the one localDateConverter reads dates in.
    val localDate = Instant.ofEpochMilli(clock.currentTimeMillis)
        .atZone(ZoneId.of(clock.timeZone.id))
        .toLocalDate()
    // This when is used as an expression over the enum, so adding a constant without a branch here
    // fails to compile.
    return when (loyaltyReportDateRange) {
      LAST_YEAR -> {
        val lastYear = localDate.minusYears(1).startOfYear()
        DateTimeInterval(
            localDateConverter.asDateTime12am(lastYear),
            localDateConverter.asDateTime12am(localDate.startOfYear())
        )
      }
      THIS_YEAR -> {
        val nextYear = localDate.plusYears(1).startOfYear()
        DateTimeInterval(
            localDateConverter.asDateTime12am(localDate.startOfYear()),
            localDateConverter.asDateTime12am(nextYear)
        )
      }
      LAST_MONTH -> {
        // minusMonths clamps an overflowing day (March 31 becomes the last day of February) but
        // stays in the prior month, so startOfMonth still lands on its first day.
        val lastMonth = localDate.minusMonths(1).startOfMonth()
        DateTimeInterval(
            localDateConverter.asDateTime12am(lastMonth),
            localDateConverter.asDateTime12am(localDate.startOfMonth())
        )
      }
      THIS_MONTH -> {
        // In December this rolls into January of the next year, so THIS_MONTH crosses the year
        // boundary correctly.
        val nextMonth = localDate.plusMonths(1).startOfMonth()
        DateTimeInterval(
            localDateConverter.asDateTime12am(localDate.startOfMonth()),
            localDateConverter.asDateTime12am(nextMonth)
        )
      }
    }
  }
}
