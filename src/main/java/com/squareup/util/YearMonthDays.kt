package com.squareup.util

import com.squareup.protos.common.time.YearMonthDay

/** Orders dates by year, then month, then day. */
operator fun YearMonthDay.compareTo(other: YearMonthDay): Int = ProtoDates.compareYmd(this, other)

/** True when this date is earlier than [other]. */
fun YearMonthDay.isBefore(other: YearMonthDay): Boolean = this < other

/** True when this date is later than [other]. */
fun YearMonthDay.isAfter(other: YearMonthDay): Boolean = this > other

/** True when this is the same date as [other]. */
fun YearMonthDay.isSameDayAs(other: YearMonthDay): Boolean = ProtoDates.compareYmd(this, other) == 0

/** The whole days from [other] to this date; negative when this date is earlier. */
operator fun YearMonthDay.minus(other: YearMonthDay): Long = ProtoDates.countDaysBetweenAsUTC(other, this)
