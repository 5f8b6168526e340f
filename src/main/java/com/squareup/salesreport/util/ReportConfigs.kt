/*
 * Builds the user-visible text for a sales report configuration: the top-bar title and subtitle,
 * the date-range text, the employee filter text and the chart title. It also sorts a custom date
 * range into a day, week, month or three-month bucket. The describing functions feed each other:
 * title and configDescription both call dateRangeDescription, and configDescription also calls
 * employeeSelectionDescription. getCustomRangeSelection depends on the order of its checks, so a
 * single day is matched before a week and a week before a month. The ISO-8601 helpers read the
 * start and end date-times in a given zone and return them as instants.
 */
package com.squareup.salesreport.util

import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.ComparisonRange.PreviousThreeMonths
import com.squareup.customreport.data.EmployeeFiltersSelection.AllEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.NoEmployeesSelection
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneDay
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneMonth
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneWeek
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneDay
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneMonth
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneWeek
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneYear
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.ThreeMonths
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.util.comparisonConfig
import com.squareup.customreport.data.util.endDateTime
import com.squareup.customreport.data.util.startDateTime
import com.squareup.salesreport.SalesReportState.ChartSalesSelection
import com.squareup.salesreport.impl.R
import com.squareup.util.Res
import com.squareup.utilities.threeten.asIso8601
import com.squareup.utilities.threeten.isFirstDayOfMonth
import com.squareup.utilities.threeten.isFirstDayOfWeek
import com.squareup.utilities.threeten.isLastDayOfMonth
import com.squareup.utilities.threeten.isLastDayOfWeek
import java.util.Locale
import javax.inject.Provider
import kotlin.NoWhenBranchMatchedException
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun ReportConfig.configDescription(
  res: Res,
  localeProvider: Provider<Locale>,
  localTimeFormatter: LocalTimeFormatter,
  showEmployeeFilter: Boolean
): String {
  // Picks the template from two flags, whether a comparison exists and whether the employee filter
  // is shown; the four branches cover every combination, so else means no comparison and no
  // employee filter.
  val template = when {
    comparisonRange != NoComparison && showEmployeeFilter -> {
      R.string.sales_report_top_bar_subtitle_format
    }
    comparisonRange == NoComparison && showEmployeeFilter -> {
      R.string.sales_report_top_bar_subtitle_format_without_comparison
    }
    comparisonRange != NoComparison && !showEmployeeFilter -> {
      R.string.sales_report_top_bar_subtitle_format_without_employee
    }
    else -> {
      R.string.sales_report_top_bar_subtitle_format_without_employee_and_comparison
    }
  }

  // The employee text is computed and passed even when the template chosen above has no employee
  // placeholder.
  return res.phrase(template)
      .putOptional("employee_filter", employeeSelectionDescription(res))
      .put(
          "device_option",
          res.getString(
              if (thisDeviceOnly) R.string.customize_report_device_filter
              else R.string.customize_report_all_devices
          )
      )
      .putOptional(
          "comparison",
          when (comparisonRange) {
            is PreviousThreeMonths -> {
              // For PreviousThreeMonths the comparison text is the concrete date range of the
              // comparison config; every other comparison range uses its own short description.
              comparisonConfig(localeProvider).dateRangeDescription(
                  localTimeFormatter, res, localeProvider
              )
            }
            else -> comparisonRange.description(res)
          }
      )
      .format()
      .toString()
}

/**
 * A CustomRange title is only the date range; any other selection pairs its period name with the
 * date range through the title template.
 */
fun ReportConfig.title(localTimeFormatter: LocalTimeFormatter, res: Res, localeProvider: Provider<Locale>): String {
  return when (rangeSelection) {
    is CustomRange -> dateRangeDescription(localTimeFormatter, res, localeProvider)
    else -> res.phrase(R.string.sales_report_top_bar_title_format)
        .putOptional("period", res.getString(rangeSelection.description))
        .putOptional(
            "date_range",
            dateRangeDescription(localTimeFormatter, res, localeProvider)
        )
        .format()
        .toString()
  }
}

fun ReportConfig.dateRangeDescription(
  localTimeFormatter: LocalTimeFormatter,
  res: Res,
  localeProvider: Provider<Locale>
): String {
  // The format resource depends on whether start and end are the same day and on allDay. The start
  // formatter is told whether both dates fall in the same year and gets the provider's locale,
  // while the end formatter is used as returned.
  return res.phrase(
      rangeSelection.dateRangeFormatRes(startDate == endDate, allDay))
      .putOptional(
          "start_date",
          rangeSelection.startDateFormatter(startDate.year == endDate.year, res, localeProvider)
              .withLocale(localeProvider.get())
              .format(startDate)
      )
      .putOptional(
          "end_date",
          rangeSelection.endDateFormatter(res)
              .format(endDate)
      )
      .putOptional(
          "start_time",
          localTimeFormatter.format(startTime)
      )
      .putOptional(
          "end_time",
          localTimeFormatter.format(endTime)
      )
      .format()
      .toString()
}

/**
 * Preset selections pass through unchanged. Custom ranges are tested from narrowest to widest, so
 * a range with equal start and end is CustomOneDay before any week or month check runs.
 */
fun ReportConfig.getCustomRangeSelection(localeProvider: Provider<Locale>): RangeSelection =
  when {
    rangeSelection is PresetRangeSelection -> rangeSelection
    startDate == endDate -> CustomOneDay
    isCustomOneWeek(localeProvider) -> CustomOneWeek
    isCustomOneMonth() -> CustomOneMonth
    isCustomThreeMonths() -> CustomThreeMonths
    else -> CustomRange
  }

/**
 * A full locale week: exactly seven days (start plus 6 equals end), starting on the locale's first
 * weekday and ending on its last.
 */
fun ReportConfig.isCustomOneWeek(localeProvider: Provider<Locale>): Boolean =
  startDate.plusDays(6) == endDate &&
      startDate.isFirstDayOfWeek(localeProvider.get()) &&
      endDate.isLastDayOfWeek(localeProvider.get())

/**
 * A whole calendar month: same month and year, from day one to the last day of that month.
 */
fun ReportConfig.isCustomOneMonth(): Boolean =
  startDate.month == endDate.month && startDate.year == endDate.year &&
      startDate.isFirstDayOfMonth() &&
      endDate.isLastDayOfMonth()

/**
 * Three whole months, with the month subtraction wrapping around the year. For a January end,
 * January minus 2 is November, so a November start passes, and November plus two months lands in
 * the following year, which must equal the end's year.
 */
fun ReportConfig.isCustomThreeMonths(): Boolean =
  startDate.month == endDate.month.minus(2) && startDate.plusMonths(2).year == endDate.year &&
      startDate.isFirstDayOfMonth() &&
      endDate.isLastDayOfMonth()

/**
 * No and All selections both read as all employees. A single filter shows its own display value,
 * and any other count, including an empty list, uses the count template, e.g. 3 filters give
 * num_members 3.
 */
fun ReportConfig.employeeSelectionDescription(res: Res): String {
  return when (val selection = employeeFiltersSelection) {
    NoEmployeesSelection, AllEmployeesSelection -> {
      res.getString(R.string.customize_report_all_employees)
    }
    is SomeEmployeesSelection -> {
      selection.run {
        when {
          employeeFilters.size == 1 -> employeeFilters.first().displayValue(res)
          else -> res.phrase(R.string.customize_report_multiple_employee_filter_description)
              .put("num_members", employeeFilters.size)
              .format()
              .toString()
        }
      }
    }
  }
}

fun ReportConfig.chartTitle(
  res: Res,
  chartSalesSelection: ChartSalesSelection
): String {
  // Only CustomRange takes the custom-timespan template; bucketed custom ranges such as
  // CustomOneWeek use the preset one.
  val resId = if (rangeSelection == CustomRange)
        R.string.sales_report_chart_title_custom_timespan_format
      else R.string.sales_report_chart_title_preset_timespan_format

  return res.phrase(resId)
      .putOptional(
          "time_span",
          chartTitleSpan(res)
      )
      .put(
          "sales_type",
          chartSalesSelection.chartTitleType(res)
      )
      .format()
      .toString()
}

/**
 * Each preset shares its label with the matching custom bucket. OneYear has no custom twin,
 * CustomRange yields an empty span, and any other selection throws.
 */
fun ReportConfig.chartTitleSpan(res: Res) = when {
  rangeSelection == OneDay || rangeSelection == CustomOneDay ->
    res.getString(R.string.sales_report_chart_timespan_daily_uppercase)
  rangeSelection == OneWeek || rangeSelection == CustomOneWeek -> {
    res.getString(R.string.sales_report_chart_timespan_weekly_uppercase)
  }
  rangeSelection == OneMonth || rangeSelection == CustomOneMonth -> {
    res.getString(R.string.sales_report_chart_timespan_monthly_uppercase)
  }
  rangeSelection == ThreeMonths || rangeSelection == CustomThreeMonths -> {
    res.getString(R.string.sales_report_chart_timespan_monthly3_uppercase)
  }
  rangeSelection == OneYear -> {
    res.getString(R.string.sales_report_chart_timespan_yearly_uppercase)
  }
  rangeSelection == CustomRange -> {
      ""
  }
  else -> throw NoWhenBranchMatchedException()
}

/**
 * Reads startDateTime as local time in timeZone and converts it to an instant; per threeten rules,
 * a time in a daylight-saving gap is moved later.
 */
fun ReportConfig.iso8601StartTime(timeZone: ZoneId): String {
  return ZonedDateTime
      .of(startDateTime, timeZone).toInstant()
      .asIso8601()
}

/**
 * Same conversion as the start time, applied to endDateTime.
 */
fun ReportConfig.iso8601EndTime(timeZone: ZoneId): String {
  return ZonedDateTime
      .of(endDateTime, timeZone).toInstant()
      .asIso8601()
}
