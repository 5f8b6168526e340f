package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

/** How a report's sales are charted: by hour, weekday, day or month. */
sealed class SalesReportType : Parcelable {
  sealed class Charted : SalesReportType() {
    @Parcelize object SalesByHourOfDay : Charted()
    @Parcelize object SalesByDayOfWeek : Charted()
    @Parcelize object SalesByDay : Charted()
    @Parcelize object SalesByMonth : Charted()
  }
}

sealed class SalesChartReport : Parcelable

@Parcelize
object NoSalesChartReport : SalesChartReport()

/**
 * The sales of each charted period, in ascending order, and those of the comparison range when
 * there is one.
 */
@Parcelize
data class WithSalesChartReport(
  val type: SalesReportType.Charted,
  val chartedSales: List<ChartedSale>,
  val comparisonChartedSales: List<ChartedSale>?
) : SalesChartReport()

/** The sales of the period starting at [dateTime]. */
@Parcelize
data class ChartedSale(
  val dateTime: LocalDateTime,
  val salesSummaryReport: SalesSummaryReport
) : Parcelable
