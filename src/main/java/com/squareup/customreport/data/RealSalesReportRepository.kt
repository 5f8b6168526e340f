/*
 * Turns a report config into a fixed list of remote custom-report requests and builds one sales
 * report from their responses. The extension functions on CustomReportResponse each read one
 * section, such as discounts, top items, categories, rollups or payment methods, from the reports
 * of one grouping. Each sorts that section and maps an empty result to its No* variant.
 * RealSalesReportRepository chooses the chart grouping from the config's range, zips the requests,
 * and reads each response back by its position in the request list. A request that does not yield
 * a CustomReportResponse makes the result a Failure, and a main aggregate without sales makes it a
 * NoSalesReport.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.ComparisonRange.NoComparison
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
import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.customreport.data.util.comparisonConfig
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
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_ALTERNATE_SALES_SUMMARY
import com.squareup.time.CurrentTime
import com.squareup.time.CurrentTimeZone
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Returns null when the response holds no ungrouped report; callers treat that as no sales or an
 * empty section.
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
      // until() excludes the end date, so a range starting and ending on the same day gives 0 + 1
      // = 1 day, and the 1st through the 7th of a month gives 6 + 1 = 7.
      val daysInRange = startDate.until(endDate, ChronoUnit.DAYS) + 1 // Inclusive.
      val monthsInRange = startDate.until(endDate, ChronoUnit.MONTHS) + 1 // Inclusive.
      // The day checks run first, so only ranges of eight or more days reach the month check. An
      // eight-day range has monthsInRange 0 + 1 = 1 and charts by day, while a range spanning
      // three whole months gives 3 + 1 = 4 and charts by month.
      when {
        daysInRange == 1L -> SalesByHourOfDay
        daysInRange in 2L..7L -> SalesByDayOfWeek
        monthsInRange <= 3L -> SalesByDay
        else -> SalesByMonth
      }
    }
  }
}

internal fun CustomReportResponse.discountResult(): SalesDiscountsReport {
  // Unlike the other sections, discounts are sorted ascending by amount.
  val discounts = getReportsByGroupType(GroupByType.DISCOUNT)
      .map { discountReport -> discountReport.toSalesDiscount() }
      // Drop the [NO_DISCOUNT] entry.
      .filter { salesDiscount ->
        val translationType = salesDiscount.name.translation_type
        translationType != TranslationType.NO_DISCOUNT
      }
      .sortedBy { discount -> discount.discountMoney.amount }
  // A response whose only discount entry is NO_DISCOUNT also ends up as NoSalesDiscountsReport,
  // because the filter empties the list.
  return when {
    discounts.isNotEmpty() -> WithSalesDiscountsReport(discounts)
    else -> NoSalesDiscountsReport
  }
}

/**
 * Items are ordered from highest to lowest gross sales.
 */
internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport {
  val items = getReportsByGroupType(GroupByType.ITEM)
      .map { itemReport -> itemReport.toSalesItem() }
      .sortedByDescending { item -> item.grossSales.amount }
  return when {
    items.isNotEmpty() -> WithSalesTopItemsReport(items)
    else -> NoSalesTopItemsReport
  }
}

/**
 * Yields the No* variant when the aggregate is missing, has no sub-reports, or has an empty
 * sub-report list.
 */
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

/**
 * Categories are ordered from highest to lowest gross sales.
 */
internal fun CustomReportResponse.topCategoriesResult(): SalesTopCategoriesReport {
  val categories = getReportsByGroupType(GroupByType.ITEM_CATEGORY)
      .map { categoryReport -> categoryReport.toSalesCategory() }
      .sortedByDescending { category -> category.grossSales.amount }
  return when {
    categories.isNotEmpty() -> WithSalesTopCategoriesReport(categories)
    else -> NoSalesTopCategoriesReport
  }
}

/**
 * Each method is built against the aggregate's total collected money. When that total is absent,
 * the whole section becomes NoSalesPaymentMethodsReport.
 */
internal fun CustomReportResponse.paymentMethodsResult(): SalesPaymentMethodsReport {
  val aggregateReport = getAggregateReport()
  val totalMoney = aggregateReport?.aggregate?.net?.total_collected_money
  // The takeIf guard lets the following checkNotNull pass whenever the map runs.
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
        // This is the same value as totalMoney above, passed through as the report's total.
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

/**
 * Loads a config's report from [remoteStore]: the totals with the payment methods, the chart by the
 * config's chart type, the top items, categories and discounts, the category rollups when asked,
 * and, with a comparison range, the totals and chart of the compared period. A range without
 * sales is a [NoSalesReport]; a call that fails makes the whole report a [Result.Failure].
 */
class RealSalesReportRepository @Inject constructor(
  private val currentTime: CurrentTime,
  private val currentTimeZone: CurrentTimeZone,
  private val remoteStore: RemoteCustomReportStore,
  private val features: Features,
  private val localeProvider: Provider<Locale>
) : SalesReportRepository {
  /**
   * Fetches every section in parallel and emits a single Result for the whole report.
   */
  override fun salesReport(
    reportConfig: ReportConfig,
    showCategoryRollups: Boolean
  ): Single<Result<SalesReport>> {
    val chartType = reportConfig.getChartReportType()
    val chartGroup = chartType.groupByType()
    // Null when no comparison is requested, which also leaves out both comparison requests below.
    val comparison = reportConfig.takeIf { it.comparisonRange != NoComparison }
        ?.comparisonConfig(localeProvider)
    // The order here is the index contract that report() relies on. Index 0 is the aggregate with
    // payment methods, 1 the chart, 2 items, 3 categories, 4 discounts, 5 the rollups when
    // requested, then the comparison aggregate and the comparison chart last. listOfNotNull drops
    // the absent entries, which shifts the comparison indices.
    val calls = listOfNotNull(
        remoteStore.customReport(reportConfig, listOf(GroupByType.NONE, GroupByType.PAYMENT_METHOD)),
        remoteStore.customReport(reportConfig, listOf(chartGroup)),
        remoteStore.customReport(reportConfig, listOf(GroupByType.ITEM, GroupByType.ITEM_VARIATION)),
        remoteStore.customReport(reportConfig, listOf(GroupByType.ITEM_CATEGORY, GroupByType.ITEM)),
        remoteStore.customReport(reportConfig, listOf(GroupByType.DISCOUNT)),
        if (showCategoryRollups) {
          remoteStore.customReport(reportConfig, listOf(GroupByType.NONE, GroupByType.ITEM_CATEGORY))
        } else null,
        comparison?.let { remoteStore.customReport(it, listOf(GroupByType.NONE)) },
        comparison?.let { remoteStore.customReport(it, listOf(chartGroup)) }
    )
    // Results arrive in request order. A result that is not a HandleSuccess carrying a
    // CustomReportResponse maps to null.
    return Single.zip(calls) { results ->
      val responses = results.map {
        (it as? SuccessOrFailure.HandleSuccess<*>)?.response as? CustomReportResponse
      }
      // One missing section fails the whole report rather than giving a partial one.
      if (responses.any { it == null }) {
        Result.Failure
      } else {
        // requireNoNulls only narrows the list type here, since the check above already ruled out
        // nulls.
        Result.Success(report(responses.requireNoNulls(), chartType, showCategoryRollups, comparison != null))
      }
    }
  }

  private fun report(
    responses: List<CustomReportResponse>,
    chartType: SalesReportType.Charted,
    showCategoryRollups: Boolean,
    compared: Boolean
  ): SalesReport {
    val aggregate = responses[0].getAggregateReport()
    // A missing aggregate, or one with no transactions, returns NoSalesReport before any other
    // section is read.
    val summary = aggregate?.toSalesSummary() ?: return NoSalesReport
    // The comparison aggregate is read from the end of the list because the rollup request may be
    // absent. With rollups there are 8 responses and this reads index 6; without them there are 7
    // and it reads index 5.
    val comparisonSummary = if (compared) responses[responses.size - 2].getAggregateReport()?.toSalesSummary() else null
    val chartGroup = chartType.groupByType()
    // Index 1 holds the main chart; the comparison chart is always the last response.
    val chartedSales = responses[1].chartedSales(chartGroup)
    // The report is stamped with the current local time at build time.
    return WithSalesReport(
        reportDate = currentTime.localDateTime(),
        salesSummaryReport = WithSalesSummaryReport(summary, comparisonSummary),
        salesChartReport = if (chartedSales.isEmpty()) NoSalesChartReport else WithSalesChartReport(
            chartType,
            chartedSales,
            if (compared) responses.last().chartedSales(chartGroup) else null
        ),
        discountsReport = responses[4].discountResult(),
        topItemsReport = responses[2].topItemsResult(),
        topCategoriesReport = responses[3].topCategoriesResult(),
        categoryRollupsReport = if (showCategoryRollups) {
          // Index 5 is the rollup response only when showCategoryRollups added that request.
          responses[5].categoryRollupsResult()
        } else NoSalesCategoryRollupsReport,
        paymentMethodsReport = responses[0].paymentMethodsResult()
    )
  }

  /** The totals of a report; null when it counted no sales. */
  private fun CustomReport.toSalesSummary(): SalesSummary? {
    // A missing transaction count counts as zero, so such a report yields null.
    val count = aggregate?.transaction_count ?: 0L
    val net = aggregate?.net ?: return null
    // This check also keeps the averageSale division below away from a zero divisor.
    if (count == 0L) return null
    // The currency comes from the first present of these three amounts and may be null when none
    // is set.
    val currency = listOfNotNull(net.total_collected_money, net.gross_sales_money, net.net_sales_money)
        .firstOrNull()?.currency_code
    // Missing amounts become zero in that currency. cashRounding stays nullable and is not
    // defaulted.
    fun Money?.orZero(): Money = this ?: Money(0L, currency)
    // averageSale uses integer division. For example, net sales of 1000 over 3 sales give 333.
    val netSales = net.net_sales_money.orZero()
    return SalesSummary(
        grossSales = net.gross_sales_money.orZero(),
        itemGrossSales = net.item_gross_sales_money.orZero(),
        serviceCharges = net.service_charge_money.orZero(),
        refunds = net.refunds_money.orZero(),
        discounts = net.discount_money.orZero(),
        netSales = netSales,
        tax = net.tax_money.orZero(),
        tips = net.tip_money.orZero(),
        giftCardSales = net.gift_card_sales_money.orZero(),
        credit = net.credit_money.orZero(),
        cashRounding = net.cash_rounding_money,
        total = net.total_collected_money.orZero(),
        averageSale = Money(netSales.amount / count, currency),
        salesCount = count,
        displayGrossSalesBreakdown = features.isEnabled(USE_ALTERNATE_SALES_SUMMARY)
    )
  }

  /** The sales of each charted period, in ascending order, read in the current time zone. */
  private fun CustomReportResponse.chartedSales(groupByType: GroupByType): List<ChartedSale> =
    getReportsByGroupType(groupByType)
        .mapNotNull { report ->
          val usec = report.group_by_value?.begin_time?.instant_usec ?: return@mapNotNull null
          // Splits microseconds into seconds and nanoseconds. For example, 1_500_000 usec becomes
          // 1 second plus 500_000 × 1_000 = 500_000_000 nanoseconds.
          val dateTime = LocalDateTime.ofInstant(
              Instant.ofEpochSecond(usec / 1_000_000L, (usec % 1_000_000L) * 1_000L),
              currentTimeZone.zoneId()
          )
          // A period without a begin time is dropped, but a period without sales stays in the list
          // as NoSalesSummaryReport.
          ChartedSale(dateTime, report.toSalesSummary()
              ?.let { WithSalesSummaryReport(it, null) } ?: NoSalesSummaryReport)
        }
        .sortedBy { it.dateTime }

  /**
   * Maps each chart type to the grouping requested for it. The result is used both for the chart
   * request and for reading that chart back.
   */
  private fun SalesReportType.Charted.groupByType(): GroupByType = when (this) {
    SalesByHourOfDay -> GroupByType.HOUR_OF_DAY
    SalesByDayOfWeek -> GroupByType.DAY_OF_WEEK
    SalesByDay -> GroupByType.DAY
    SalesByMonth -> GroupByType.MONTH
  }
}
