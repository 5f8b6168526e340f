package com.squareup.util.threeten

import com.squareup.protos.common.time.DateTime
import com.squareup.util.Clock
import java.util.Calendar
import javax.inject.Inject
import org.threeten.bp.LocalDate

/** Turns calendar dates into [DateTime] protos, read in the clock's time zone. */
class LocalDateConverter @Inject constructor(
  private val clock: Clock
) {

  /** The first moment (12 am) of [localDate] in the clock's time zone. */
  fun asDateTime12am(localDate: LocalDate): DateTime {
    val timeZone = clock.timeZone
    val calendar = Calendar.getInstance(timeZone).apply {
      clear()
      set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth, 0, 0, 0)
    }
    return DateTime.Builder()
      .instant_usec(calendar.timeInMillis * 1000L)
      .tz_name(listOf(timeZone.id))
      .build()
  }
}
