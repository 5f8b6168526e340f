package com.squareup.salesreport.chart

import androidx.annotation.IntRange
import java.util.Locale
import javax.inject.Provider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Formats hours on [LocalDateTime] for hourly charts.
 */
class ChartHourFormatter(
  private val localeProvider: Provider<Locale>,
  private val is24HourClock: Boolean
) {
  /**
   * "H" is the unpadded 24-hour hour, so 13:00 shows as "13". "h" is the 12-hour hour, so 13:00
   * shows as "1".
   */
  private val hour24Formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("H")
  private val hourFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h")
  private val hourAmPmFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h a")

  /**
   * Formats the hour on [dateTime]. If [is24HourClock] is set to `false`, AM/PM will be shown
   * only if the time is the start hour, noon, midnight or the end hour.
   */
  fun format(
    dateTime: LocalDateTime,
    @IntRange(from = 0, to = 24) startHour: Int,
    @IntRange(from = 0, to = 24) endHour: Int
  ): String {
    val hour = dateTime.hour
    val formatter =
      if (is24HourClock) {
        hour24Formatter
      } else { // display a.m. or p.m. appropriately.
        when (hour) {
          // dateTime.hour is always 0..23, so an endHour of 24 never matches here. Midnight is
          // caught by the 0 case instead.
          startHour, endHour, 0 -> hourAmPmFormatter
          // mid-day
          12 -> hourAmPmFormatter
          else -> hourFormatter
        }
      }
    // The locale is read on every call. It also decides how the AM/PM marker is written.
    return dateTime.format(formatter.withLocale(localeProvider.get()))
  }
}
