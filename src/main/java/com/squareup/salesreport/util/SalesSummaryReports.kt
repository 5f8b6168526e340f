/*
 * Builds the display rows for the sales summary sections of a sales report from a
 * WithSalesSummaryReport, pairing current figures with their percentage change against the
 * optional comparison summary. salesOverviewRows produces a single compact overview row, while
 * salesDetailsRows produces the detailed list and drops optional rows through listOfNotNull.
 * Private helpers turn numbers, money and percentages into strings, compute a money percentage
 * change, and pick a color resource from the sign of a change. When there is no comparison
 * summary, every percentage change is null, which renders as an empty string with no color.
 */
package com.squareup.salesreport.util

import com.squareup.currency.doesSwedishRounding
import com.squareup.customreport.data.SalesSummary
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.giftcard.GiftCardSettings
import com.squareup.protos.common.Money
import com.squareup.salesreport.impl.R
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Percentage
import com.squareup.util.math.percentageChange

/**
 * Returns a list that contains all the rows in the sales overview section of the sales
 * report. Currently only contains 1 row.
 */
fun WithSalesSummaryReport.salesOverviewRows(
  compactNumberFormatter: Formatter<Number>,
  compactMoneyFormatter: Formatter<Money>,
  percentageChangeFormatter: PercentageChangeFormatter
): List<SalesReportRow.OverviewRow> {
  // A null comparison summary makes every safe-call chain below yield null, so all four overview
  // changes become null together.
  val previousSummary: SalesSummary? = comparisonSalesSummary

  // The change is computed only when the comparison summary has a gross sales value; a currency
  // mismatch between the two amounts makes moneyPercentageChange throw, and that exception leaves
  // this function.
  val grossSalesPercentageChange = previousSummary?.grossSales?.let {
    moneyPercentageChange(
        it, salesSummary.grossSales
    )
  }
  // Sales count is a plain number, so it uses the generic percentageChange extension directly and
  // skips the currency check that the money figures go through.
  val salesCountPercentageChange = previousSummary?.salesCount?.let {
    it.percentageChange(salesSummary.salesCount)
  }
  // Uses the same null and currency rules as gross sales, applied to the average sale amount.
  val averageSalePercentageChange = previousSummary?.averageSale?.let {
    moneyPercentageChange(
        it, salesSummary.averageSale
    )
  }
  val netSalesPercentageChange = previousSummary?.netSales?.let {
    moneyPercentageChange(
        it, salesSummary.netSales
    )
  }

  // Exactly one row is returned; the refunds and discount items are built with a null change and a
  // null color, so they never show a comparison regardless of the comparison summary.
  return listOf(
      SalesReportRow.OverviewRow(
          grossSales = SalesReportRow.OverviewRow.OverviewItem(
              title = FixedText(salesSummary.grossSales.formatMoney(compactMoneyFormatter)),
              percentageChange = grossSalesPercentageChange
                  .formatPercentage(percentageChangeFormatter), percentageColor = grossSalesPercentageChange.getColor()
          ), transactionCount = SalesReportRow.OverviewRow.OverviewItem(
          title = FixedText(salesSummary.salesCount.formatNumber(compactNumberFormatter)),
          percentageChange = salesCountPercentageChange
              .formatPercentage(percentageChangeFormatter), percentageColor = salesCountPercentageChange.getColor()
      ), averageSale = SalesReportRow.OverviewRow.OverviewItem(
          title = FixedText(salesSummary.averageSale.formatMoney(compactMoneyFormatter)),
          percentageChange = averageSalePercentageChange
              .formatPercentage(percentageChangeFormatter), percentageColor = averageSalePercentageChange.getColor()
      ), netSales = SalesReportRow.OverviewRow.OverviewItem(
          title = FixedText(salesSummary.netSales.formatMoney(compactMoneyFormatter)),
          percentageChange = netSalesPercentageChange
              .formatPercentage(percentageChangeFormatter), percentageColor = netSalesPercentageChange.getColor()
      ), refunds = SalesReportRow.OverviewRow.OverviewItem(
          title = FixedText(salesSummary.refunds.formatMoney(compactMoneyFormatter)),
          percentageChange = null, percentageColor = null
      ), discount = SalesReportRow.OverviewRow.OverviewItem(
          title = FixedText(salesSummary.discounts.formatMoney(compactMoneyFormatter)),
          percentageChange = null, percentageColor = null
      )
  )
  )
}

/**
 * Returns a list that contains all the rows in the full sales details section of the sales
 * report as well as any optional specialty rows (Gift Cards, Tips, Cash Rounding) that should be visible
 *
 * @param moneyFormatter The template used to format money strings.
 * @param percentageChangeFormatter The template used to format numeric percentage strings.
 * @param giftCardSettings the gift card settings to check if we should show gift cards.
 * @param features the feature details to check if we should show tips.
 */
fun WithSalesSummaryReport.salesDetailsRows(
  moneyFormatter: Formatter<Money>,
  percentageChangeFormatter: PercentageChangeFormatter,
  giftCardSettings: GiftCardSettings,
  features: Features
): List<SalesReportRow.SalesDetailsRow.FullSalesDetailsRow> {
  // As in the overview, a missing comparison summary turns each change below into null, giving
  // empty sub-values and null colors.
  val previousSummary: SalesSummary? = comparisonSalesSummary

  // The nullable previous value is passed straight in, and moneyPercentageChange returns null when
  // it is missing, which matches the ?.let form used for the overview.
  val grossSalesPercentageChange =
    moneyPercentageChange(previousSummary?.grossSales, salesSummary.grossSales)
  val netSalesPercentageChange =
    moneyPercentageChange(previousSummary?.netSales, salesSummary.netSales)
  val tipsPercentageChange = moneyPercentageChange(previousSummary?.tips, salesSummary.tips)
  // Computed even when no comparison exists, so a currency mismatch between the two totals throws
  // here before any row is built.
  val totalPercentageChange = moneyPercentageChange(previousSummary?.total, salesSummary.total)
  val giftCardSalesPercentageChange =
    moneyPercentageChange(previousSummary?.giftCardSales, salesSummary.giftCardSales)
  // listOfNotNull drops each row whose takeIf predicate failed plus the null cash rounding branch;
  // the remaining rows keep the order written. For example, with displayGrossSalesBreakdown false,
  // HIDE_TIPS enabled and gift cards unavailable, the item sales, service charge, tips and gift
  // card rows all disappear, and gross sales is followed directly by refunds.
  return listOfNotNull(
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_gross_sales),
          money = salesSummary.grossSales.formatMoney(moneyFormatter),
          bold = true,
          subValue = grossSalesPercentageChange.formatPercentage(
              percentageChangeFormatter
          ),
          subValueColor = grossSalesPercentageChange.getColor(),
          subRow = false
      ),
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_item_sales),
          money = salesSummary.itemGrossSales.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = true
      ).takeIf { salesSummary.displayGrossSalesBreakdown },
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_service_charges),
          money = salesSummary.serviceCharges.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = true
      ).takeIf { salesSummary.displayGrossSalesBreakdown },
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_refund),
          money = salesSummary.refunds.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = false
      ),
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_discounts_and_comps),
          money = salesSummary.discounts.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = false
      ),
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_net_sales),
          money = salesSummary.netSales.formatMoney(moneyFormatter),
          bold = true,
          subValue = netSalesPercentageChange.formatPercentage(
              percentageChangeFormatter
          ),
          subValueColor = netSalesPercentageChange.getColor(),
          subRow = false
      ),
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_tax),
          money = salesSummary.tax.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = false
      ),
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_tips),
          money = salesSummary.tips.formatMoney(moneyFormatter),
          bold = false,
          subValue = tipsPercentageChange.formatPercentage(
              percentageChangeFormatter
          ),
          subValueColor = tipsPercentageChange.getColor(),
          subRow = false
      ).takeIf { !features.isEnabled(Features.Feature.HIDE_TIPS) },
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_gift_cards),
          money = salesSummary.giftCardSales.formatMoney(moneyFormatter),
          bold = false,
          subValue = giftCardSalesPercentageChange.formatPercentage(
              percentageChangeFormatter
          ),
          subValueColor = giftCardSalesPercentageChange.getColor(),
          subRow = false
      ).takeIf { giftCardSettings.canUseGiftCards },
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_refunds_by_amount),
          money = salesSummary.credit.formatMoney(moneyFormatter),
          bold = false,
          subValue = "",
          subRow = false
      ),
      if (salesSummary.cashRounding?.currency_code?.doesSwedishRounding == true) {
        // This branch runs only when cashRounding is non-null, because the safe-call chain can
        // equal true only then; that is what keeps the later !! from throwing.
        SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
            name = ResourceString(R.string.sales_report_details_cash_rounding),
            money = salesSummary.cashRounding!!.formatMoney(moneyFormatter),
            bold = false,
            subValue = "",
            subRow = false
        )
      } else {
        // A null cashRounding, or a currency without Swedish rounding, yields null here, so
        // listOfNotNull omits the cash rounding row entirely.
        null
      },
      SalesReportRow.SalesDetailsRow.FullSalesDetailsRow(
          name = ResourceString(R.string.sales_report_details_total),
          money = salesSummary.total.formatMoney(moneyFormatter),
          bold = true,
          subValue = totalPercentageChange.formatPercentage(
              percentageChangeFormatter
          ),
          subValueColor = totalPercentageChange.getColor(),
          subRow = false
      )
  )
}

/** returns the number as formatted string. */
private fun Number.formatNumber(formatter: Formatter<Number>): String = formatter.format(this)
    .toString()

/** returns the Money with standard format. */
private fun Money.formatMoney(formatter: Formatter<Money>): String {
  // The formatter's result is converted with toString so every row receives a plain String.
  val moneyString = formatter.format(this)
  return moneyString.toString()
}

/** returns the percentage string to format. or empty string. */
private fun Percentage?.formatPercentage(formatter: PercentageChangeFormatter): String {
  // A null change maps to an empty string, which is what rows show when no comparison figure
  // exists.
  return this
      ?.let { formatter.format(it) }
      ?: ""
}

/**
 * returns the percentage change from [old] to [new], or null if either is missing.
 * Throws if the two amounts use different currencies.
 */
private fun moneyPercentageChange(
  old: Money?,
  new: Money?
): Percentage? {
  // If either amount is null, no comparison is possible and the result is null rather than an
  // exception.
  if (old != null && new != null) {
    // Mixing currencies is rejected. For example, old 100 USD against new 120 EUR throws
    // IllegalArgumentException naming both codes instead of returning a misleading change.
    if (old.currency_code != new.currency_code) {
      throw java.lang.IllegalArgumentException(
          "Currencies don't match: ${old.currency_code} and ${new.currency_code}"
      )
    }
    // Both amounts are asserted non-null, so a Money whose amount field is null throws here even
    // though the Money objects themselves were present.
    return old.amount!!.percentageChange(new.amount!!)
  }
  return null
}

/**
 * Maps a change to a color resource: a change reporting isNegative gets the negative color, any
 * other change gets the positive color, and a null change gets no color.
 */
private fun Percentage?.getColor(): Int? {
  if (this != null) {
    return if (this.isNegative) R.color.sales_report_summary_negative_percentage_color
    else R.color.sales_report_summary_positive_percentage_color
  }
  return null
}
