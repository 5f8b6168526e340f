/*
 * Builds the chart adapter for one sales chart row: hour-of-day charts get an hourly adapter, and
 * every other chart type gets a date-labelled adapter. Both paths share the data points from
 * getDataPoints and a range label formatter built from the row's chart sales selection. Only the
 * date path needs a date pattern, which getDateFormat picks from the chart type and the report
 * range, so getDateFormat must never run for hour-of-day charts.
 */
package com.squareup.salesreport.chart

import androidx.annotation.StringRes
import com.squareup.chartography.ChartView
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection.OneMonth
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.SalesReportRow.SalesChartRow
import com.squareup.salesreport.util.rangeLabelFormatter
import com.squareup.text.Formatter
import com.squareup.time.Current24HourClockMode
import com.squareup.ui.model.resources.ResourceString
import java.util.Locale
import javax.inject.Provider

fun ChartView.salesAdapterFromRow(
  localeProvider: Provider<Locale>,
  row: SalesChartRow,
  moneyFormatter: Formatter<Money>,
  numberFormatter: Formatter<Number>,
  currencyCode: CurrencyCode,
  current24HourClockMode: Current24HourClockMode
): SalesAdapter {
  val dataPoints = getDataPoints(row)

  // The hourly path labels by hour using the locale and clock mode, so it needs no pattern
  // resource.
  return if (row.salesChart.type == SalesByHourOfDay) {
    val rangeLabelFormatter = row.chartSalesSelection.rangeLabelFormatter(
        moneyFormatter, numberFormatter, currencyCode)
    SalesByHourAdapter(
        localeProvider,
        dataPoints, rangeLabelFormatter, current24HourClockMode
    )
  } else {
    // The view this extension runs on supplies the context that later resolves the pattern
    // resource.
    val context = context
    val dateFormat = ResourceString(getDateFormat(row))
    val rangeLabelFormatter = row.chartSalesSelection.rangeLabelFormatter(
        moneyFormatter, numberFormatter, currencyCode)
    SalesByDateAdapter(context, dataPoints, dateFormat, rangeLabelFormatter)
  }
}

@StringRes
private fun getDateFormat(row: SalesChartRow): Int {
  return when (row.salesChart.type) {
    SalesByDayOfWeek -> R.string.sales_report_date_format_day_of_week_letter
    SalesByMonth -> R.string.sales_report_date_format_month_only
    SalesByDay -> {
      // A one-month range keeps every day within one month, so the day number alone is shown;
      // longer ranges add the month.
      if (row.reportConfig.rangeSelection == OneMonth) {
        R.string.sales_report_date_format_day_only
      } else {
        R.string.sales_report_date_format_month_day
      }
    }
    // This throws because the hourly type has no date pattern, and the caller's branch already
    // keeps it out of this function.
    SalesByHourOfDay -> throw IllegalArgumentException(
        "No date format for BY_HOUR_OF_DAY adapter. " + "BY_HOUR_OF_DAY uses a custom formatter"
    )
  }
}
