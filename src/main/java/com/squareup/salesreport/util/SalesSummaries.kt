/*
 * Turns a SalesSummary into display values for the sales report: chart text and chart amounts
 * picked by the selected chart metric, and the ordered list of truncated sales detail rows. Both
 * chart functions switch on the same ChartSalesSelection, so the text and the amount for one
 * selection read the same field. The detail rows are built as a fixed-order list in which optional
 * rows are null and then dropped, so rows keep the order written here.
 */
package com.squareup.salesreport.util

import com.squareup.currency.doesSwedishRounding
import com.squareup.customreport.data.SalesSummary
import com.squareup.giftcard.GiftCardSettings
import com.squareup.protos.common.Money
import com.squareup.salesreport.SalesReportState
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.ResourceString

/**
 * Money selections go through moneyFormatter and the count goes through numberFormatter. The when
 * has no else branch, so a new ChartSalesSelection value will not compile until it gets a branch
 * here and in amountFromChartSalesSelection.
 */
fun SalesSummary.textFromChartSalesSelection(
  chartSalesSelection: SalesReportState.ChartSalesSelection,
  moneyFormatter: Formatter<Money>,
  numberFormatter: Formatter<Number>
): CharSequence {
  return when (chartSalesSelection) {
    SalesReportState.ChartSalesSelection.GROSS_SALES -> moneyFormatter.format(grossSales)
    SalesReportState.ChartSalesSelection.NET_SALES -> moneyFormatter.format(netSales)
    SalesReportState.ChartSalesSelection.SALES_COUNT -> numberFormatter.format(salesCount)
  }
}

fun SalesSummary.amountFromChartSalesSelection(
  chartSalesSelection: SalesReportState.ChartSalesSelection
): Long {
  return when (chartSalesSelection) {
    // A missing gross or net Money counts as 0L rather than failing; for example, a null netSales
    // gives 0L. SALES_COUNT returns the count itself, so the result is a money amount or a plain
    // count depending on the selection.
    SalesReportState.ChartSalesSelection.GROSS_SALES -> grossSales?.amount ?: 0L
    SalesReportState.ChartSalesSelection.NET_SALES -> netSales?.amount ?: 0L
    SalesReportState.ChartSalesSelection.SALES_COUNT -> salesCount
  }
}

/**
 * The Money may be null and is passed on unchanged; what gets printed for null is up to the
 * formatter.
 */
private fun formatMoney(
  money: Money?,
  formatter: Formatter<Money>
): String {
  return formatter.format(money).toString()
}

fun SalesSummary.truncatedSalesDetailsRows(
  moneyFormatter: Formatter<Money>,
  giftCardSettings: GiftCardSettings,
  features: Features
): List<TruncatedSalesDetailsRow> {
  // Each optional row is an if-expression that yields null when its condition fails, so it holds
  // its slot in the order until the filter at the end.
  val rows = listOf(
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_gross_sales),
        money = formatMoney(grossSales, moneyFormatter),
        bold = true,
        subRow = false
    ),
    if (displayGrossSalesBreakdown) {
      // Item sales and service charges appear together as sub-rows under gross sales, and only
      // when displayGrossSalesBreakdown is set.
      TruncatedSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_item_sales),
          money = formatMoney(itemGrossSales, moneyFormatter),
          bold = false,
          subRow = true
      )
    } else null,
    if (displayGrossSalesBreakdown) {
      TruncatedSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_service_charges),
          money = formatMoney(serviceCharges, moneyFormatter),
          bold = false,
          subRow = true
      )
    } else null,
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_refund),
        money = formatMoney(refunds, moneyFormatter),
        bold = false,
        subRow = false
    ),
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_discounts_and_comps),
        money = formatMoney(discounts, moneyFormatter),
        bold = false,
        subRow = false
    ),
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_net_sales),
        money = formatMoney(netSales, moneyFormatter),
        bold = true,
        subRow = false
    ),
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_tax),
        money = formatMoney(tax, moneyFormatter),
        bold = false,
        subRow = false
    ),
    if (!features.isEnabled(Features.Feature.HIDE_TIPS)) {
      // The tips row is left out when the HIDE_TIPS feature is enabled.
      TruncatedSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_tips),
          money = formatMoney(tips, moneyFormatter),
          bold = false,
          subRow = false
      )
    } else null,
    if (giftCardSettings.canUseGiftCards) {
      // The gift card sales row appears only when the gift card settings allow gift cards.
      TruncatedSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_gift_cards),
          money = formatMoney(giftCardSales, moneyFormatter),
          bold = false,
          subRow = false
      )
    } else null,
    TruncatedSalesDetailsRow(
        ResourceString(R.string.sales_report_details_refunds_by_amount),
        money = formatMoney(credit, moneyFormatter),
        bold = false,
        subRow = false
    ),
    // Cash rounding is only shown for currencies that use Swedish rounding.
    if (cashRounding?.currency_code?.doesSwedishRounding == true) {
      // A null cashRounding or currency code makes the comparison with true false, so no rounding
      // row is shown.
      TruncatedSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_cash_rounding),
          money = formatMoney(cashRounding, moneyFormatter),
          bold = false,
          subRow = false
      )
    } else null,
    TruncatedSalesDetailsRow(
        name = ResourceString(R.string.sales_report_details_total),
        money = formatMoney(total, moneyFormatter),
        bold = true,
        subRow = false
    )
  )
  // Removes the null placeholders. For example, with the breakdown off, tips hidden, no gift cards
  // and no Swedish rounding, 7 of the 12 entries remain.
  return rows.filterNotNull()
}
