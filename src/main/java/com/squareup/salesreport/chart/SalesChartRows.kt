package com.squareup.salesreport.chart

import com.squareup.customreport.data.ChartedSale
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.customreport.data.util.startDateTime
import com.squareup.salesreport.util.SalesReportRow.SalesChartRow
import com.squareup.salesreport.util.amountFromChartSalesSelection
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit.DAYS
import org.threeten.bp.temporal.ChronoUnit.HOURS
import org.threeten.bp.temporal.ChronoUnit.MONTHS
import org.threeten.bp.temporal.TemporalUnit

/**
 * Converts from a list of [ChartedSale]'s into a list of [SalesDataPoint]'s. Each
 * [SalesDataPoint] is the element of the domain of the chart and has one element per line for
 * the sales and previous sales.
 *
 * This loops over all of the X axis of the chart, putting in the values from chartedSales and
 * comparisonChartedSales. Each element has a known required element as well as two optional
 * elements so if it doesn't have an actual sale to use, then it will wind up with a 0 value,
 * which is the desired default.
 *
 * The x-axis of the chart will be consolidated to show the appropriate data based on the sales chart type.
 */
fun getDataPoints(row: SalesChartRow) =
  when {
    row.salesChart.type == SalesByHourOfDay -> getDataPointsByHour(row)
    row.salesChart.type == SalesByMonth -> getDataPointsByMonth(row)
    else -> getDatePointsByDay(row)
  }

private fun getDataPointsByHour(row: SalesChartRow): List<SalesDataPoint> {
  // asking for an HOURLY chart means the x-axis is a timestamp instead of a date
  val startDateTime = row.reportConfig.startDateTime
  // The end uses startDate, so the hourly chart spans one day. For all-day, LocalTime.MAX makes
  // the last point 23:00; a 09:00 to 17:30 range yields points at 9 through 17.
  val endDateTime: LocalDateTime = LocalDateTime.of(
      row.reportConfig.startDate,
      if (row.reportConfig.allDay) LocalTime.MAX else row.reportConfig.endTime
  )
  val startDateTimeRange = row.comparisonReportConfig.startDateTime
  return dataPointsByTimePeriod(row, startDateTime, endDateTime, startDateTimeRange, HOURS)
}

private fun getDatePointsByDay(row: SalesChartRow): List<SalesDataPoint> {
  val startDate = row.reportConfig.startDate.atStartOfDay()
  val endDate = row.reportConfig.endDate.atStartOfDay()
  val startDateRangeDate = row.comparisonReportConfig.startDate.atStartOfDay()
  return dataPointsByTimePeriod(row, startDate, endDate, startDateRangeDate, DAYS)
}

private fun getDataPointsByMonth(row: SalesChartRow): List<SalesDataPoint> {
  val startDate = row.reportConfig.startDate.atStartOfDay()
  val endDate = row.reportConfig.endDate.atStartOfDay()
  val startDateRangeDate = row.comparisonReportConfig.startDate.atStartOfDay()
  return dataPointsByTimePeriod(row, startDate, endDate, startDateRangeDate, MONTHS)
}

private fun dataPointsByTimePeriod(
  row: SalesChartRow,
  startDateTime: LocalDateTime,
  endDateTime: LocalDateTime,
  startDateTimeRange: LocalDateTime,
  timeUnit: TemporalUnit
): List<SalesDataPoint> {
  val result = mutableListOf<SalesDataPoint>()
  var salesChartCursor = 0
  var salesChartCursorRange = 0
  var timePeriodCursor: Long = 0

  // Each point is computed from the start, not the previous point, so months don't drift: Jan 31
  // plus 2 months is Mar 31, not Mar 28. The end is inclusive, but Jan 15 to Mar 10 by MONTHS
  // yields only Jan 15 and Feb 15.
  while (startDateTime.plus(timePeriodCursor, timeUnit) <= endDateTime) {
    val dateTime = startDateTime.plus(timePeriodCursor, timeUnit)

    // Both lines default to 0 when no matching sale exists.
    var dataPoint = SalesDataPoint(dateTime, 0, 0)
    // Only consume the next charted sale if it belongs to the current point
    val chartedSales = row.salesChart.chartedSales
    // The cursor advances only on a match. chartedSales must be ascending with at most one entry
    // per period, or later entries are never reached.
    if (salesChartCursor < chartedSales.size) {
      val chartedSale = chartedSales[salesChartCursor]
      val salesSummaryReport = chartedSale.salesSummaryReport
      // An entry that isn't WithSalesSummaryReport leaves this point at 0.
      if (salesSummaryReport is WithSalesSummaryReport &&
          isEqual(
              chartedSale.dateTime,
              dateTime,
              timeUnit
          )
      ) {
        ++salesChartCursor
        dataPoint = dataPoint.copy(
            currentSale = salesSummaryReport.salesSummary.amountFromChartSalesSelection(
                row.chartSalesSelection
            )
        )
      }
    }
    val comparisonChartedSales = row.salesChart.comparisonChartedSales
    if (comparisonChartedSales != null) {
      // The comparison period is walked at the same offset from its own start. Day 3 of the
      // current range pairs with day 3 of the comparison range, whatever the gap between them.
      val dateTimeRange = startDateTimeRange.plus(timePeriodCursor, timeUnit)
      if (salesChartCursorRange < comparisonChartedSales.size) {
        val chartedSaleRange = comparisonChartedSales[salesChartCursorRange]
        val salesSummaryReport = chartedSaleRange.salesSummaryReport
        if (salesSummaryReport is WithSalesSummaryReport &&
            isEqual(
                chartedSaleRange.dateTime,
                dateTimeRange,
                timeUnit
            )
        ) {
          ++salesChartCursorRange
          dataPoint = dataPoint.copy(
              previousDaySale = salesSummaryReport.salesSummary.amountFromChartSalesSelection(
                  row.chartSalesSelection
              )
          )
        }
      }
    }

    result.add(dataPoint)
    timePeriodCursor++
  }
  return result
}

private fun isEqual(
  first: LocalDateTime,
  dateTime: LocalDateTime,
  timeUnit: TemporalUnit
): Boolean {
  when {
    // Only the hour of day is compared; the date is ignored.
    timeUnit == HOURS -> return first.hour == dateTime.hour
    timeUnit == DAYS -> return first.toLocalDate() == dateTime.toLocalDate()
    timeUnit == MONTHS -> return first.year == dateTime.year && first.month == dateTime.month
  }

  // Any other unit never matches, so every point would stay at 0.
  return false
}
