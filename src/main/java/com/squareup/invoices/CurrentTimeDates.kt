@file:JvmName("CurrentTimeDates")

package com.squareup.invoices

import com.squareup.protos.common.time.YearMonthDay
import com.squareup.time.CurrentTime

/**
 * Today's date in [CurrentTime]'s zone, as a proto date.
 */
fun CurrentTime.yearMonthDay(): YearMonthDay = localDate().let { today ->
  YearMonthDay.Builder()
      .year(today.year)
      .month_of_year(today.monthValue)
      .day_of_month(today.dayOfMonth)
      .build()
}

/**
 * Checks if the given date is today in [currentTime]'s zone. A null date counts as today, as in
 * the [com.squareup.util.Clock] form of this check.
 */
fun isToday(yearMonthDay: YearMonthDay?, currentTime: CurrentTime): Boolean =
  yearMonthDay == null || currentTime.yearMonthDay() == yearMonthDay

@JvmName("isTodayIn")
fun YearMonthDay?.isToday(currentTime: CurrentTime): Boolean = isToday(this, currentTime)

/**
 * Checks if the given date is today or earlier in [currentTime]'s zone. A null date counts as
 * today.
 */
fun isBeforeOrEqualToday(yearMonthDay: YearMonthDay?, currentTime: CurrentTime): Boolean {
  if (yearMonthDay == null) return true
  val today = currentTime.localDate()
  return when {
    yearMonthDay.year != today.year -> yearMonthDay.year < today.year
    yearMonthDay.month_of_year != today.monthValue -> yearMonthDay.month_of_year < today.monthValue
    else -> yearMonthDay.day_of_month <= today.dayOfMonth
  }
}

@JvmName("isBeforeOrEqualTodayIn")
fun YearMonthDay?.isBeforeOrEqualToday(currentTime: CurrentTime): Boolean =
  isBeforeOrEqualToday(this, currentTime)
