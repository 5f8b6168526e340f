/*
 * Extension properties that turn sales report state into what the layout needs: string and color
 * resource IDs for enum values, whether to offer a comparison, and which sales report to show.
 * Each enum mapping is a `when` used as an expression with no else branch, so adding an enum
 * constant stops compilation until a branch is added. The state-based properties look at the
 * state's subtype and return a value only for the viewing, exporting and customizing cases.
 */
@file:JvmName("SalesReportLayoutRunnerKt")

package com.squareup.salesreport

import com.squareup.customreport.data.WithSalesReport
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.salesreport.SalesReportState.CustomizingReport
import com.squareup.salesreport.SalesReportState.ExportingReport
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_DETAILS
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_OVERVIEW
import com.squareup.salesreport.SalesReportState.ViewCount
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_ALL
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_FIVE
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_TEN
import com.squareup.salesreport.SalesReportState.ViewingReport
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.possibleComparisonRanges

/**
 * Uppercase header string for the top section: the overview header or the details label.
 */
internal val SalesReportState.TopSectionState.titleRes: Int
  get() = when (this) {
    SALES_OVERVIEW -> R.string.sales_report_overview_header_uppercase
    SALES_DETAILS -> R.string.sales_report_details_label_uppercase
  }

/**
 * Toggle button text names the other section. For example, SALES_OVERVIEW gets the "show details"
 * string.
 */
internal val SalesReportState.TopSectionState.buttonRes: Int
  get() = when (this) {
    SALES_OVERVIEW -> R.string.sales_report_overview_show_details
    SALES_DETAILS -> R.string.sales_report_details_show_overview
  }

/**
 * String resource describing a view-count choice of five, ten or all rows.
 */
internal val ViewCount.actionDescription: Int
  get() = when (this) {
    VIEW_COUNT_FIVE -> R.string.sales_report_view_count_5
    VIEW_COUNT_TEN -> R.string.sales_report_view_count_10
    VIEW_COUNT_ALL -> R.string.sales_report_view_count_all
  }

/**
 * True only while viewing or exporting and when the range selection allows at least two comparison
 * ranges. A selection with exactly one possible comparison range gives false. Customizing states
 * always give false.
 */
internal val SalesReportState.shouldShowComparisonOption: Boolean
  get() {
    return (this is ViewingReport || this is ExportingReport) &&
      this.reportConfig.rangeSelection.possibleComparisonRanges.size > 1
  }

/**
 * Report data for the current state, or null for any state not matched below.
 */
internal val SalesReportState.withSalesReport: WithSalesReport?
  get() = when (this) {
    is ViewingReport -> this.salesReport
    is ExportingReport -> this.salesReport
    is CustomizingReport -> this.previousState.withSalesReport
    else -> null
  }

/**
 * Bar color resource for each payment method in the payment breakdown chart.
 */
internal val GroupByValue.PaymentMethod.colorResId: Int
  get() = when (this) {
    GroupByValue.PaymentMethod.CASH -> R.color.sales_report_payment_method_cash_bar_color
    GroupByValue.PaymentMethod.CREDIT -> R.color.sales_report_payment_method_card_bar_color
    GroupByValue.PaymentMethod.OTHER -> R.color.sales_report_payment_method_other_bar_color
    GroupByValue.PaymentMethod.SPLIT_TENDER ->
      R.color.sales_report_payment_method_split_tender_bar_color
    GroupByValue.PaymentMethod.THIRD_PARTY_CARD ->
      R.color.sales_report_payment_method_third_party_card_bar_color
    GroupByValue.PaymentMethod.SQUARE_GIFT_CARD_V2 ->
      R.color.sales_report_payment_method_gift_card_bar_color
    GroupByValue.PaymentMethod.ZERO_AMOUNT ->
      R.color.sales_report_payment_method_zero_amount_bar_color
    GroupByValue.PaymentMethod.EXTERNAL -> R.color.sales_report_payment_method_external_bar_color
    GroupByValue.PaymentMethod.INSTALLMENT ->
      R.color.sales_report_payment_method_installment_bar_color
    GroupByValue.PaymentMethod.EMONEY -> R.color.sales_report_payment_method_emoney_bar_color
    // CASH_APP uses the push bar color resource.
    GroupByValue.PaymentMethod.CASH_APP -> R.color.sales_report_payment_method_push_bar_color
    GroupByValue.PaymentMethod.BANK_TRANSFER ->
      R.color.sales_report_payment_method_bank_transfer_bar_color
    GroupByValue.PaymentMethod.MEAL_VOUCHER ->
      R.color.sales_report_payment_method_meal_voucher_bar_color
    GroupByValue.PaymentMethod.AFTERPAY -> R.color.sales_report_payment_method_afterpay_bar_color
  }
