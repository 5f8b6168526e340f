package com.squareup.ui.orderhub.util.text

import com.squareup.time.CurrentTimeZone
import com.squareup.util.Res
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Service that converts org.threeten.bp dates or times into users' current local Time Zone and
 * format them if needed.
 */
class DateAndTimeFormatter @Inject constructor(
  private val currentTimeZone: CurrentTimeZone,
  private val res: Res,
  private val orderManagerDatePatterns: OrderManagerDateTimePatterns
) {

  /**
   * A null dateTime gives an empty string. Otherwise the value is moved to the current zone before
   * the relative pattern is applied.
   */
  fun format(dateTime: OffsetDateTime?): String {
    val formatString = if (dateTime == null) {
      ""
    } else {
      val formatter = DateTimeFormatter.ofPattern(orderManagerDatePatterns.relativeDateTimeFormat)
      convertToLocalTimeZone(dateTime).format(formatter)
    }
    return formatString
  }

  /**
   * Uses the month-day-time pattern when [includeDate] is true, otherwise the hour-minute pattern.
   */
  fun formatDateAndTime(
    dateTime: ZonedDateTime,
    includeDate: Boolean
  ): String {
    val formatString = if (includeDate) {
      orderManagerDatePatterns.monthDayTime
    } else {
      orderManagerDatePatterns.hourMinuteTime
    }

    // No zone conversion happens here. The result shows the wall time of dateTime's own zone.
    return dateTime.format(DateTimeFormatter.ofPattern(formatString))
  }

  fun convertToLocalTimeZone(dateTime: OffsetDateTime): ZonedDateTime {
    // The instant is kept and only the zone changes. For example, 12:00+00:00 in a UTC-5 zone
    // becomes 07:00.
    return ZonedDateTime.ofInstant(dateTime.toInstant(), currentTimeZone.zoneId())
  }
}
