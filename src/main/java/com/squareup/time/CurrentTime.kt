package com.squareup.time

import com.squareup.protos.common.time.YearMonthDay
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/** The current time, in the current time zone. Everything is read from [zonedDateTime]. */
interface CurrentTime {
  fun zonedDateTime(): ZonedDateTime

  fun instant(): Instant = zonedDateTime().toInstant()

  fun localDate(): LocalDate = zonedDateTime().toLocalDate()

  fun localDateTime(): LocalDateTime = zonedDateTime().toLocalDateTime()

  /** Today's date as the proto that requests and responses carry. */
  fun yearMonthDay(): YearMonthDay = localDate().let { today ->
    YearMonthDay.Builder()
        .year(today.year)
        .month_of_year(today.monthValue)
        .day_of_month(today.dayOfMonth)
        .build()
  }
}
