package com.squareup.customreport.data.util

import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.ComparisonRange.PreviousDay
import com.squareup.customreport.data.ComparisonRange.PreviousMonth
import com.squareup.customreport.data.ComparisonRange.PreviousThreeMonths
import com.squareup.customreport.data.ComparisonRange.PreviousWeek
import com.squareup.customreport.data.ComparisonRange.PreviousYear
import com.squareup.customreport.data.ComparisonRange.SameDayPreviousWeek
import com.squareup.customreport.data.ComparisonRange.SameDayPreviousYear
import com.squareup.customreport.data.ComparisonRange.SameMonthPreviousYear
import com.squareup.customreport.data.ComparisonRange.SameThreeMonthsPreviousYear
import com.squareup.customreport.data.ComparisonRange.SameWeekPreviousYear
import com.squareup.customreport.data.ComparisonRange.Yesterday
import java.util.Locale
import javax.inject.Provider
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

/** The config with [allDay] set; a whole-day config runs from the start to the end of its days. */
fun ReportConfig.withAllDay(allDay: Boolean): ReportConfig =
  if (allDay) {
    copy(
        allDay = true,
        startTime = ReportConfig.DEFAULT_START_TIME,
        endTime = ReportConfig.DEFAULT_END_TIME
    )
  } else {
    copy(allDay = false)
  }

/** The local date and time the report starts at. */
val ReportConfig.startDateTime: LocalDateTime
  get() = LocalDateTime.of(startDate, startTime)

/** The local date and time the report ends at. */
val ReportConfig.endDateTime: LocalDateTime
  get() = LocalDateTime.of(endDate, endTime)

/**
 * The dates of the period [config] is compared with: the same length of days moved back by its
 * comparison range. The same week of the previous year is 52 weeks back, on the same weekdays; month
 * moves keep a month's last day; with no comparison the config's own dates are returned.
 */
fun comparisonDateRange(
  config: ReportConfig,
  localeProvider: Provider<Locale>
): Pair<LocalDate, LocalDate> {
  val start = config.startDate
  val end = config.endDate
  return when (config.comparisonRange) {
    NoComparison -> start to end
    Yesterday, PreviousDay -> start.minusDays(1) to end.minusDays(1)
    SameDayPreviousWeek, PreviousWeek -> start.minusWeeks(1) to end.minusWeeks(1)
    SameDayPreviousYear, PreviousYear -> start.minusYears(1) to end.minusYears(1)
    SameWeekPreviousYear -> start.minusWeeks(52) to end.minusWeeks(52)
    PreviousMonth -> monthsBefore(start, end, 1)
    SameMonthPreviousYear -> monthsBefore(start, end, 12)
    PreviousThreeMonths -> monthsBefore(start, end, 3)
    SameThreeMonthsPreviousYear -> monthsBefore(start, end, 12)
  }
}

/** The dates [months] months earlier; an end on a month's last day stays on its month's last day. */
private fun monthsBefore(start: LocalDate, end: LocalDate, months: Long): Pair<LocalDate, LocalDate> {
  val earlierEnd = end.minusMonths(months)
  return start.minusMonths(months) to
      if (end.dayOfMonth == end.lengthOfMonth()) earlierEnd.with(TemporalAdjusters.lastDayOfMonth())
      else earlierEnd
}

/** The config of the period this one is compared with (see [comparisonDateRange]). */
fun ReportConfig.comparisonConfig(localeProvider: Provider<Locale>): ReportConfig {
  val (start, end) = comparisonDateRange(this, localeProvider)
  return copy(startDate = start, endDate = end)
}

/**
 * The day of the compared period that matches [date] of the current one: moved back by the
 * comparison range as [comparisonDateRange] moves the range (the same week of the previous year
 * 52 weeks back, keeping the weekday); with no comparison, [date] itself.
 */
fun ComparisonRange.date(date: LocalDate): LocalDate = when (this) {
  NoComparison -> date
  Yesterday, PreviousDay -> date.minusDays(1)
  SameDayPreviousWeek, PreviousWeek -> date.minusWeeks(1)
  SameDayPreviousYear, PreviousYear -> date.minusYears(1)
  SameWeekPreviousYear -> date.minusWeeks(52)
  PreviousMonth -> date.minusMonths(1)
  SameMonthPreviousYear -> date.minusMonths(12)
  PreviousThreeMonths -> date.minusMonths(3)
  SameThreeMonthsPreviousYear -> date.minusMonths(12)
}

/**
 * The first day of the preset period holding [currentDate]: that day, its week (from [locale]'s
 * first weekday), its month, the three months ending with its month, or its year.
 */
fun startDate(
  rangeSelection: PresetRangeSelection,
  locale: Locale,
  currentDate: LocalDate
): LocalDate = when (rangeSelection) {
  PresetRangeSelection.OneDay -> currentDate
  PresetRangeSelection.OneWeek ->
    currentDate.with(TemporalAdjusters.previousOrSame(WeekFields.of(locale).firstDayOfWeek))
  PresetRangeSelection.OneMonth -> currentDate.withDayOfMonth(1)
  PresetRangeSelection.ThreeMonths -> currentDate.withDayOfMonth(1).minusMonths(2)
  PresetRangeSelection.OneYear -> currentDate.withDayOfYear(1)
}

/** The last day of the preset period holding [currentDate] (see [startDate]). */
fun endDate(
  rangeSelection: PresetRangeSelection,
  locale: Locale,
  currentDate: LocalDate
): LocalDate = when (rangeSelection) {
  PresetRangeSelection.OneDay -> currentDate
  PresetRangeSelection.OneWeek -> startDate(rangeSelection, locale, currentDate).plusDays(6)
  PresetRangeSelection.OneMonth, PresetRangeSelection.ThreeMonths ->
    currentDate.with(TemporalAdjusters.lastDayOfMonth())
  PresetRangeSelection.OneYear -> currentDate.with(TemporalAdjusters.lastDayOfYear())
}
