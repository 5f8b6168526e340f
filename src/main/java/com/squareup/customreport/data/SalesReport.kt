package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

/** A sales report for one [ReportConfig]: [NoSalesReport] when the range had no sales. */
sealed class SalesReport : Parcelable

@Parcelize
object NoSalesReport : SalesReport()

/** A report with sales: its summary, chart and breakdowns, as of [reportDate]. */
@Parcelize
data class WithSalesReport(
  val reportDate: LocalDateTime,
  val salesSummaryReport: WithSalesSummaryReport,
  val salesChartReport: SalesChartReport,
  val discountsReport: SalesDiscountsReport,
  val topItemsReport: SalesTopItemsReport,
  val topCategoriesReport: SalesTopCategoriesReport,
  val categoryRollupsReport: SalesCategoryRollupsReport,
  val paymentMethodsReport: SalesPaymentMethodsReport
) : SalesReport()
