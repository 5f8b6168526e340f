/*
 * Swaps the chart row's current and comparison labels and values for the figures at the scrubbed
 * data point, then restores the defaults passed in when scrubbing ends. The views, adapter and
 * defaults all come from the binder that creates the listener. Both labels come from the row's
 * scrubbingDescription for the same point's date, differing only in the comparison flag.
 */
package com.squareup.salesreport.util

import android.widget.TextView
import com.squareup.chartography.ChartView
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.salesreport.chart.SalesAdapter
import com.squareup.salesreport.util.SalesReportRow.SalesChartRow
import com.squareup.text.Formatter
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

internal class SalesChartScrubbingListener(
  private val currentLabel: TextView,
  private val row: SalesChartRow,
  private val res: Res,
  private val localeProvider: Provider<Locale>,
  private val localTimeFormatter: LocalTimeFormatter,
  private val salesAdapter: SalesAdapter,
  private val compareLabel: TextView,
  private val currentValue: TextView,
  private val currencyCode: CurrencyCode,
  private val exactValueMoneyFormatter: Formatter<Money>,
  private val exactValueNumberFormatter: Formatter<Number>,
  private val compareValue: TextView,
  private val currentDefaultLabel: String,
  private val compareDefaultLabel: String,
  private val defaultTextForCurrentValue: CharSequence?,
  private val defaultTextForComparisonValue: CharSequence?
) : ChartView.ScrubbingListener {
  /**
   * The domain step indexes the adapter's data list directly, so it must lie within that list's
   * bounds.
   */
  override fun onScrub(domainStep: Int) {
    currentLabel.text = row.scrubbingDescription(
        res = res,
        localeProvider = localeProvider,
        localTimeFormatter = localTimeFormatter,
        dateTime = salesAdapter.data[domainStep].domain,
        isComparison = false
    )
    // Uses the same date as the current label; only isComparison = true changes the description
    // produced.
    compareLabel.text = row.scrubbingDescription(
        res = res,
        localeProvider = localeProvider,
        localTimeFormatter = localTimeFormatter,
        dateTime = salesAdapter.data[domainStep]
            .domain,
        isComparison = true
    )

    currentValue.text = salesAdapter.data[domainStep].currentSale.textFromChartSalesSelection(
        chartSalesSelection = row.chartSalesSelection,
        currencyCode = currencyCode,
        moneyFormatter = exactValueMoneyFormatter,
        numberFormatter = exactValueNumberFormatter
    )

    // The comparison figure is the point's previousDaySale, formatted with the same selection and
    // formatters as the current figure.
    compareValue.text = salesAdapter.data[domainStep]
        .previousDaySale.textFromChartSalesSelection(
            chartSalesSelection = row.chartSalesSelection,
            currencyCode = currencyCode,
            moneyFormatter = exactValueMoneyFormatter,
            numberFormatter = exactValueNumberFormatter
        )
  }

  /**
   * The value defaults may be null; the comparison default is null when the report has no
   * comparison summary.
   */
  override fun onScrubEnd() {
    currentLabel.text = currentDefaultLabel
    compareLabel.text = compareDefaultLabel
    currentValue.text = defaultTextForCurrentValue
    compareValue.text = defaultTextForComparisonValue
  }

}
