package com.squareup.customreport.data

import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneDay
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneMonth
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneWeek
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.toCategoryRollups
import com.squareup.customreport.data.util.toSalesCategory
import com.squareup.customreport.data.util.toSalesDiscount
import com.squareup.customreport.data.util.toSalesItem
import com.squareup.customreport.data.util.toSalesPaymentMethod
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.translation_types.TranslationType
import org.threeten.bp.temporal.ChronoUnit

/**
 * Null when the response has no ungrouped report. The category rollup and payment method results
 * then fall back to their No report.
 */
internal fun CustomReportResponse.getAggregateReport(): CustomReport? {
  // The aggregate is the first report with no grouping.
  return getReportsByGroupType(GroupByType.NONE).firstOrNull()
}

internal fun ReportConfig.getChartReportType(): SalesReportType.Charted {
  // Choose the best chart type for the current config.
  return when (rangeSelection) {
    PresetRangeSelection.OneDay, CustomOneDay ->
      SalesByHourOfDay

    PresetRangeSelection.OneWeek, CustomOneWeek ->
      SalesByDayOfWeek

    PresetRangeSelection.OneMonth, PresetRangeSelection.ThreeMonths, CustomOneMonth, CustomThreeMonths ->
      SalesByDay

    PresetRangeSelection.OneYear ->
      SalesByMonth

    CustomRange -> {
      // until() excludes the end date, so one is added: Jan 1 to Jan 7 gives 6 + 1 = 7 days, which
      // charts by day of week.
      val daysInRange = startDate.until(endDate, ChronoUnit.DAYS) + 1 // Inclusive.
      // Counts whole months only. Jan 15 to Mar 20 gives 2 + 1 = 3 and is still charted by day.
      // Jan 15 to Apr 20 gives 4 and is charted by month.
      val monthsInRange = startDate.until(endDate, ChronoUnit.MONTHS) + 1 // Inclusive.
      when {
        daysInRange == 1L -> SalesByHourOfDay
        daysInRange in 2L..7L -> SalesByDayOfWeek
        // Reached only for ranges longer than seven days.
        monthsInRange <= 3L -> SalesByDay
        else -> SalesByMonth
      }
    }
  }
}

internal fun CustomReportResponse.discountResult(): SalesDiscountsReport {
  val discounts = getReportsByGroupType(GroupByType.DISCOUNT)
      .map { discountReport -> discountReport.toSalesDiscount() }
      // Drop the [NO_DISCOUNT] entry.
      .filter { salesDiscount ->
        val translationType = salesDiscount.name.translation_type
        // A response holding only the NO_DISCOUNT entry ends up as NoSalesDiscountsReport.
        translationType != TranslationType.NO_DISCOUNT
      }
      .sortedBy { discount -> discount.discountMoney.amount }
  return when {
    discounts.isNotEmpty() -> WithSalesDiscountsReport(discounts)
    else -> NoSalesDiscountsReport
  }
}

internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport {
  val items = getReportsByGroupType(GroupByType.ITEM)
      .map { itemReport -> itemReport.toSalesItem() }
      .sortedByDescending { item -> item.grossSales.amount }
  return when {
    items.isNotEmpty() -> WithSalesTopItemsReport(items)
    else -> NoSalesTopItemsReport
  }
}

internal fun CustomReportResponse.categoryRollupsResult(): SalesCategoryRollupsReport {
  // The category rollups are found in a subreport of the aggregate.
  return getAggregateReport()
      ?.sub_report
      ?.map { categoryRollupReport -> categoryRollupReport.toCategoryRollups() }
      ?.sortedByDescending { item -> item.grossSales.amount }
      ?.takeIf { it.isNotEmpty() }
      ?.let { categories -> WithSalesCategoryRollupsReport(categories) }
      ?: NoSalesCategoryRollupsReport
}

internal fun CustomReportResponse.topCategoriesResult(): SalesTopCategoriesReport {
  val categories = getReportsByGroupType(GroupByType.ITEM_CATEGORY)
      .map { categoryReport -> categoryReport.toSalesCategory() }
      .sortedByDescending { category -> category.grossSales.amount }
  return when {
    categories.isNotEmpty() -> WithSalesTopCategoriesReport(categories)
    else -> NoSalesTopCategoriesReport
  }
}

internal fun CustomReportResponse.paymentMethodsResult(): SalesPaymentMethodsReport {
  val aggregateReport = getAggregateReport()
  val totalMoney = aggregateReport?.aggregate?.net?.total_collected_money
  // Payment method shares need the total collected. Without it the result is
  // NoSalesPaymentMethodsReport, which also keeps checkNotNull below from throwing. An empty
  // sub-report list still yields a With report.
  return aggregateReport?.sub_report
      ?.takeIf { _ ->
        totalMoney != null
      }
      ?.map { paymentMethodReport ->
        paymentMethodReport.toSalesPaymentMethod(checkNotNull(totalMoney))
      }
      ?.sortedByDescending { method -> method.netCollected.amount }
      ?.let { paymentMethods ->
        val feesMoney = aggregateReport.aggregate?.net?.processing_fee_money
        val totalCollectedMoney = aggregateReport.aggregate?.net?.total_collected_money
        val netTotalMoney = aggregateReport.aggregate?.net?.net_total_money
        WithSalesPaymentMethodsReport(
            paymentMethods,
            feesMoney,
            totalCollectedMoney,
            netTotalMoney
        )
      }
      ?: NoSalesPaymentMethodsReport
}
