/*
 * Finds the business day around a given moment, using the business hours in the account's unit
 * details or a fixed 5:00 boundary when none are set. The two public entry points each pick a
 * path. With configured hours, they read the current weekday's intervals and, if the moment falls
 * outside them, move to the next or previous configured weekday. Each path yields a DateAndTime,
 * which getZonedDateTime rebuilds in the configured zone. Settings are read again on every call,
 * so results follow the latest account status without caching.
 */
package com.squareup.businesshoursrepository

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.server.account.status.UnitDetails
import com.squareup.server.account.status.UnitDetails.BusinessHours
import com.squareup.settings.server.AccountStatusSettings
import java.util.TimeZone
import javax.inject.Inject
import org.threeten.bp.DateTimeException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

@ContributesBinding(ActivityScope::class)
class RealBusinessHoursRepository @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings
) : BusinessHoursRepository {

  /**
   * getZonedDateTime takes only the year, month and day from date and the clock time from time;
   * date's own time of day and zone are ignored.
   */
  data class DateAndTime(val date: ZonedDateTime, val time: LocalTime)

  override fun getTimeZone(): String? {
    return accountStatusSettings.unitDetails?.time_zone
  }

  override fun getBusinessHours(): List<UnitDetails.BusinessHours> {
    return accountStatusSettings.unitDetails?.business_hours ?: emptyList()
  }

  override fun previousStartOfDay(currentDateTime: ZonedDateTime): ZonedDateTime {
    return getZonedDateTime(previousAvailableDateAndOpeningTime(currentDateTime))
  }

  override fun nextEndOfDay(currentDateTime: ZonedDateTime): ZonedDateTime {
    return getZonedDateTime(nextAvailableDateAndClosingTime(currentDateTime))
  }

  /**
   * Checked on every call: an empty or missing list sends both entry points to the fixed 5:00
   * fallback.
   */
  private val shouldUseBusinessHours: Boolean
    get() = getBusinessHours().isNotEmpty()

  /**
   * Opening and closing are both 5:00, so the fallback business day runs from 5:00 to 5:00 the
   * next day.
   */
  private val defaultClosingTime: LocalTime
    get() = LocalTime.of(5, 0, 0, 0)

  private val defaultOpeningTime: LocalTime
    get() = LocalTime.of(5, 0, 0, 0)

  override val zoneId: ZoneId
    get() {
      // An unrecognised ID is not rejected here, because java.util.TimeZone.getTimeZone maps it to
      // GMT before the ZoneId is built.
      return if (getTimeZone() != null) {
        ZoneId.of(TimeZone.getTimeZone(getTimeZone()!!).id)
      } else {
        ZoneId.systemDefault()
      }
    }

  private fun nextAvailableDateAndClosingTime(currentDateTime: ZonedDateTime): DateAndTime {
    return if (shouldUseBusinessHours) {
      calculateEndOfDayForConfiguredBusinessHours(currentDateTime)
    } else {
      calculateEndOfDayWithDefaultValue(currentDateTime)
    }
  }

  private fun calculateEndOfDayForConfiguredBusinessHours(
    currentDateTime: ZonedDateTime
  ): DateAndTime {
    // This is the latest interval end on the current date. Ends may pass midnight, since start
    // 22:00 with 240 minutes ends at 02:00 the next day. With no intervals it is that date's
    // midnight, so any later moment moves on to the next day.
    var endDate = endOfLatestShiftForInterval(
        intervalsForDayOfWeek(
            currentDateTime.dayOfWeek
        ),
        currentDateTime
    )

    // Example: Monday 23:00 with Monday and Tuesday both 9:00 for 480 minutes gives a Monday close
    // of 17:00. The moment is later, so Tuesday is used: endDate becomes Tuesday 23:00, the time
    // becomes 17:00, and the result is Tuesday 17:00.
    val lastEndTime = if (currentDateTime.isAfter(endDate)) {

      val nextAvailableDayOfWeek = nextAvailableDayOfWeek(currentDateTime.dayOfWeek)
      val intervals = intervalsForDayOfWeek(nextAvailableDayOfWeek)
      val updatedCurrentTemporal =
        endDate.with(TemporalAdjusters.next(DayOfWeek.of(nextAvailableDayOfWeek.value)))
      val newEndTime = endOfLatestShiftForInterval(intervals, updatedCurrentTemporal)

      // Moves to the weekday of the new end, not of the shift start, so a shift crossing midnight
      // lands on the day it closes.
      endDate = currentDateTime.with(
          TemporalAdjusters.next(
              DayOfWeek.of(
                  newEndTime.dayOfWeek.value
              )
          )
      )
      getLocalTime(newEndTime)
    } else {
      getLocalTime(endDate)
    }
    return DateAndTime(endDate, lastEndTime)
  }

  /**
   * Example: 14:00 Monday gives Tuesday 05:00, while 04:30 or exactly 05:00 gives 05:00 the same
   * day.
   */
  private fun calculateEndOfDayWithDefaultValue(currentDateTime: ZonedDateTime): DateAndTime {
    var endDate = currentDateTime
    if (currentDateTime.toLocalTime().isAfter(defaultClosingTime)) {
      endDate = currentDateTime.plusDays(1)
    }
    return DateAndTime(endDate, defaultClosingTime)
  }

  private fun previousAvailableDateAndOpeningTime(currentDateTime: ZonedDateTime): DateAndTime {
    return if (shouldUseBusinessHours) {
      calculateStartOfDayForConfiguredBusinessHours(currentDateTime)
    } else {
      calculateStartOfDayWithDefaultValue(currentDateTime)
    }
  }

  private fun calculateStartOfDayForConfiguredBusinessHours(
    currentDateTime: ZonedDateTime
  ): DateAndTime {
    // With no intervals today, the fallback value is next-day midnight, which is always later than
    // the moment, so the previous configured day is used.
    var startDay = startOfEarliestShiftForInterval(
        intervalsForDayOfWeek(
            currentDateTime.dayOfWeek
        ),
        currentDateTime
    )
    // Example: Tuesday 07:00 with Monday and Tuesday opening at 9:00 is before Tuesday's opening.
    // startDay becomes Monday 07:00, the time becomes 9:00, and the result is Monday 9:00.
    val startOfDay: LocalTime = if (currentDateTime.isBefore(startDay)) {

      val previousAvailableDayOfWeek = previousAvailableDayOfWeek(currentDateTime.dayOfWeek)
      val intervals = intervalsForDayOfWeek(previousAvailableDayOfWeek)
      val updatedCurrentTemporal =
        startDay.with(TemporalAdjusters.previous(DayOfWeek.of(previousAvailableDayOfWeek.value)))
      val newStartTime = startOfEarliestShiftForInterval(intervals, updatedCurrentTemporal)

      startDay = currentDateTime.with(
          TemporalAdjusters.previous(
              DayOfWeek.of(
                  newStartTime.dayOfWeek.value
              )
          )
      )
      getLocalTime(newStartTime)
    } else {
      getLocalTime(startDay)
    }
    return DateAndTime(startDay, startOfDay)
  }

  /**
   * Example: 04:30 Tuesday gives Monday 05:00, and 05:00 or later gives 05:00 the same day.
   */
  private fun calculateStartOfDayWithDefaultValue(currentDateTime: ZonedDateTime): DateAndTime {
    var startDay = currentDateTime
    if (currentDateTime.toLocalTime().isBefore(defaultOpeningTime)) {
      startDay = currentDateTime.minusDays(1)
    }
    return DateAndTime(startDay, defaultOpeningTime)
  }

  private fun intervalsForDayOfWeek(dayOfWeek: DayOfWeek): List<BusinessHours.Intervals> {
    // Only the first entry for a weekday counts. An entry whose day_of_week is outside 0..6 throws
    // DateTimeException if it is checked before a match is found.
    return getBusinessHours().firstOrNull { businessHours: BusinessHours -> businessHours.day_of_week?.toDayOfWeek() == dayOfWeek }?.intervals
      ?: emptyList()
  }

  /**
   * Example: with Monday, Wednesday and Friday configured, Friday wraps to Monday. If only the
   * current day is in the list, it returns that same day, and TemporalAdjusters.next then moves a
   * full week ahead.
   */
  private fun nextAvailableDayOfWeek(dayOfWeek: DayOfWeek): DayOfWeek {
    val sorted = getSortedDaysOfWeek(dayOfWeek)
    val currentDayIndex = sorted.indexOf(dayOfWeek)
    return sorted[(currentDayIndex + 1) % sorted.size]
  }

  private fun previousAvailableDayOfWeek(dayOfWeek: DayOfWeek): DayOfWeek {
    val sorted = getSortedDaysOfWeek(dayOfWeek)
    // Example: Monday with Monday, Wednesday and Friday gives index -1, which wraps to Friday.
    val prevOrdinal = sorted.indexOf(dayOfWeek) - 1
    return if (prevOrdinal == -1) {
      sorted[sorted.size - 1]
    } else {
      sorted[prevOrdinal]
    }
  }

  /**
   * Sorting follows DayOfWeek order, Monday through Sunday, not the 0-is-Sunday server numbering.
   * The current day is added only when no entry already names it.
   */
  private fun getSortedDaysOfWeek(currentDay: DayOfWeek): List<DayOfWeek> {
    val allDaysOfWeek: MutableList<DayOfWeek> = ArrayList()
    for (businessHours in getBusinessHours()) {
      businessHours.day_of_week?.toDayOfWeek()?.let { allDaysOfWeek.add(it) }
    }
    val mutableAllDaysOfWeek = allDaysOfWeek.toMutableList()
    if (mutableAllDaysOfWeek.indexOf(currentDay) == -1) {
      mutableAllDaysOfWeek.add(currentDay)
    }
    mutableAllDaysOfWeek.sort()
    return mutableAllDaysOfWeek
  }

  private fun endOfLatestShiftForInterval(
    intervals: List<BusinessHours.Intervals>,
    currentDateTime: ZonedDateTime
  ): ZonedDateTime {
    // The year, month and day come from currentDateTime as given but are placed in zoneId.
    // Midnight is the floor when the list is empty.
    var maximumDateTime =
      ZonedDateTime.of(
          currentDateTime.year, currentDateTime.monthValue,
          currentDateTime.dayOfMonth, 0, 0, 0, 0, zoneId
      )
    for (interval in intervals) {
      val start_time = interval.start_time
      val startDateTime =
        ZonedDateTime.of(
            currentDateTime.year, currentDateTime.monthValue,
            currentDateTime.dayOfMonth,
            start_time?.hour_of_day?.toInt() ?: DEFAULT_BUSINESS_HOURS,
            start_time?.minute_of_hour?.toInt() ?: 0,
            start_time?.second_of_minute?.toInt() ?: 0, 0, zoneId
        )
      val endDateTime =
        startDateTime.plusMinutes(
            requireNotNull(interval.duration_minutes)
        )
      if (maximumDateTime.isBefore(endDateTime)) {
        maximumDateTime = endDateTime
      }
    }
    return maximumDateTime
  }

  private fun startOfEarliestShiftForInterval(
    intervals: List<BusinessHours.Intervals>,
    currentDateTime: ZonedDateTime
  ): ZonedDateTime {
    // Next-day midnight acts as the upper bound, so an empty list never returns an opening on the
    // current date. Durations are not used here.
    val plusOneDay = currentDateTime.plusDays(1)
    var minimumDateTime =
      ZonedDateTime.of(
          plusOneDay.year, plusOneDay.monthValue, plusOneDay.dayOfMonth, 0, 0, 0, 0, zoneId
      )
    for (interval in intervals) {
      val start_time = interval.start_time
      val startDateTime =
        ZonedDateTime.of(
            currentDateTime.year, currentDateTime.monthValue,
            currentDateTime.dayOfMonth,
            start_time?.hour_of_day?.toInt() ?: DEFAULT_BUSINESS_HOURS,
            start_time?.minute_of_hour?.toInt() ?: 0,
            start_time?.second_of_minute?.toInt() ?: 0, 0, zoneId
        )
      if (minimumDateTime.isAfter(startDateTime)) {
        minimumDateTime = startDateTime
      }
    }
    return minimumDateTime
  }

  private fun Long.toDayOfWeek(): DayOfWeek {
    return when (this) {
      // Server numbering starts at Sunday = 0.
      0L -> DayOfWeek.SUNDAY
      1L -> DayOfWeek.MONDAY
      2L -> DayOfWeek.TUESDAY
      3L -> DayOfWeek.WEDNESDAY
      4L -> DayOfWeek.THURSDAY
      5L -> DayOfWeek.FRIDAY
      6L -> DayOfWeek.SATURDAY
      else -> throw DateTimeException(
          "Invalid value for DayOfWeek: $this"
      )
    }
  }

  /**
   * The clock time is kept as given, including nanoseconds, and only the zone is replaced by
   * zoneId.
   */
  private fun getZonedDateTime(dateAndTime: DateAndTime): ZonedDateTime {
    return ZonedDateTime.of(
        dateAndTime.date.year,
        dateAndTime.date.month.value,
        dateAndTime.date.dayOfMonth,
        dateAndTime.time.hour,
        dateAndTime.time.minute,
        dateAndTime.time.second,
        dateAndTime.time.nano,
        zoneId
    )
  }

  private fun getLocalTime(dateTime: ZonedDateTime): LocalTime {
    // Nanoseconds are dropped here, so a computed shift end or start always has zero nanoseconds.
    return LocalTime.of(dateTime.hour, dateTime.minute, dateTime.second)
  }

  companion object {
    // Hour used when an interval has no start hour configured
    private const val DEFAULT_BUSINESS_HOURS = 5
  }
}
