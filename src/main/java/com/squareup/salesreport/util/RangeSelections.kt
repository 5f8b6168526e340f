/*
 * Maps each RangeSelection variant to the report settings that depend on it: the comparison ranges
 * offered for it, its label string resource, and the date formatters and format strings used to
 * print its dates. Every mapping except endDateFormatter is an exhaustive when over the variants,
 * so a new variant must be added to each of them before the code compiles. endDateFormatter falls
 * back to else instead. defaultComparisonRange reads possibleComparisonRanges, so the order of
 * each list decides the default.
 */
package com.squareup.salesreport.util

import com.squareup.customreport.data.ComparisonRange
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
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneDay
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneMonth
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneWeek
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneDay
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneMonth
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneWeek
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneYear
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.ThreeMonths
import com.squareup.salesreport.impl.R
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider
import org.threeten.bp.format.DateTimeFormatter

val RangeSelection.possibleComparisonRanges: List<ComparisonRange>
  get() {
    // The first entry of each list is the default, so OneDay defaults to SameDayPreviousWeek and
    // OneWeek defaults to PreviousWeek.
    return when (this) {
      OneDay -> listOf(SameDayPreviousWeek, SameDayPreviousYear, Yesterday)
      OneWeek, CustomOneWeek -> listOf(PreviousWeek, SameWeekPreviousYear)
      OneMonth, CustomOneMonth -> listOf(PreviousMonth, SameMonthPreviousYear)
      ThreeMonths, CustomThreeMonths -> listOf(PreviousThreeMonths, SameThreeMonthsPreviousYear)
      OneYear -> listOf(PreviousYear)
      // CustomOneDay offers the same options as OneDay, except that its third option is
      // PreviousDay rather than Yesterday.
      CustomOneDay -> listOf(SameDayPreviousWeek, SameDayPreviousYear, PreviousDay)
      // Every branch yields at least one entry, which keeps first() in defaultComparisonRange from
      // throwing on an empty list.
      CustomRange -> listOf(NoComparison)
    }
  }

// The default comparison range is the first of the possible comparison ranges.
val RangeSelection.defaultComparisonRange: ComparisonRange
  get() {
    return possibleComparisonRanges.first()
  }

val RangeSelection.description: Int
  get() = when (this) {
    OneDay -> R.string.sales_report_time_selection_1_day
    OneWeek -> R.string.sales_report_time_selection_1_week
    OneMonth -> R.string.sales_report_time_selection_1_month
    ThreeMonths -> R.string.sales_report_time_selection_3_months
    OneYear -> R.string.sales_report_time_selection_1_year
    CustomOneDay -> R.string.sales_report_time_selection_custom_1_day
    CustomOneWeek -> R.string.sales_report_time_selection_custom_1_week
    CustomOneMonth -> R.string.sales_report_time_selection_custom_1_month
    CustomThreeMonths -> R.string.sales_report_time_selection_custom_3_months
    // CustomRange has no label of its own and points at a shared empty string resource from the
    // common strings module.
    CustomRange -> com.squareup.common.strings.R.string.empty
  }

/**
 * @param isSameYear whether the start and the end of the range fall in the same year, in which
 * case the year is left out for week and three-month ranges
 */
fun RangeSelection.startDateFormatter(
  isSameYear: Boolean,
  res: Res,
  localeProvider: Provider<Locale>
): DateTimeFormatter {
  // Only the week and three-month variants read isSameYear. For example, OneWeek within one year
  // uses a month-day pattern and adds the year across years, while OneDay always prints month, day
  // and year.
  val formatterRes = when (this) {
    OneDay, CustomOneDay -> R.string.sales_report_date_format_month_day_year
    OneWeek, CustomOneWeek -> if (isSameYear) {
      R.string.sales_report_date_format_month_day
    } else {
      R.string.sales_report_date_format_month_day_year
    }
    OneMonth, CustomOneMonth -> R.string.sales_report_date_format_month_year
    ThreeMonths, CustomThreeMonths -> if (isSameYear) {
      R.string.sales_report_date_format_month_only
    } else {
      R.string.sales_report_date_format_month_year
    }
    OneYear -> R.string.sales_report_date_format_year_only
    CustomRange -> R.string.sales_report_date_format_month_day_year
  }
  // The pattern text is read from resources, and the locale is fetched from the provider each time
  // a formatter is built.
  return DateTimeFormatter.ofPattern(res.getString(formatterRes))
      .withLocale(localeProvider.get())
}

fun RangeSelection.endDateFormatter(res: Res): DateTimeFormatter {
  // Only the three-month variants drop the day from the end date; every other variant, OneYear
  // included, prints month, day and year.
  val dateFrmtRes = when (this) {
    ThreeMonths, CustomThreeMonths -> R.string.sales_report_date_format_month_year
    // All other cases are included as an "else" to ensure "when" is exhaustive.
    else -> R.string.sales_report_date_format_month_day_year
  }
  // No locale is set here, so this formatter keeps the default locale that ofPattern assigns,
  // unlike startDateFormatter.
  return DateTimeFormatter.ofPattern(res.getString(dateFrmtRes))
}

/**
 * Returns the string resource of the format used to label the date range. Only [CustomRange]
 * depends on the parameters.
 *
 * @param singleDayRange whether the range covers a single day
 * @param allDay whether the range spans whole days, so that no times are shown
 */
fun RangeSelection.dateRangeFormatRes(
  singleDayRange: Boolean,
  allDay: Boolean
): Int = when (this) {
  // Presets and fixed-length custom ranges ignore both parameters: day, month and year spans show
  // one date, while week and three-month spans show a range.
  OneDay, CustomOneDay -> R.string.sales_report_date_format_date_only
  OneWeek, CustomOneWeek -> R.string.sales_report_date_format_date_range
  OneMonth, CustomOneMonth -> R.string.sales_report_date_format_date_only
  ThreeMonths, CustomThreeMonths -> R.string.sales_report_date_format_date_range
  OneYear -> R.string.sales_report_date_format_date_only
  // For example, a CustomRange within one day but with set times uses the same-date time range
  // format, and a multi-day range with times falls to else.
  CustomRange -> when {
    singleDayRange && allDay -> R.string.sales_report_date_format_date_only
    singleDayRange && !allDay -> R.string.sales_report_date_format_same_date_time_range
    !singleDayRange && allDay -> R.string.sales_report_date_format_date_range
    else -> R.string.sales_report_date_format_date_time_range
  }
}
