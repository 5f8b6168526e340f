/*
 * Fills a sales chart row's labels, headline values and chart each time it is invoked; the index
 * is ignored. It builds the default label and value text from the row's report config and sales
 * summary, looks up the text views and chart animator under the creator's view, and picks a chart
 * view through the row's chart. That view gets an adapter built from the row. Last, it attaches a
 * scrubbing listener holding the same views and the default texts, so scrubbing can show per-step
 * values and then put this bind's defaults back.
 */
package com.squareup.salesreport.util

import android.view.ViewGroup
import android.widget.TextView
import com.squareup.chartography.ChartView
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection
import com.squareup.cycler.StandardRowSpec
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.salesreport.chart.SalesAdapter
import com.squareup.salesreport.chart.salesAdapterFromRow
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.SalesReportRow.SalesChartRow
import com.squareup.text.Formatter
import com.squareup.time.Current24HourClockMode
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator
import java.util.Locale
import javax.inject.Provider

/** Binds a [SalesChartRow] to its labels, values and chart. */
internal class SalesChartRowBinder(
  private val res: Res,
  private val localeProvider: Provider<Locale>,
  private val localTimeFormatter: LocalTimeFormatter,
  private val exactValueMoneyFormatter: Formatter<Money>,
  private val exactValueNumberFormatter: Formatter<Number>,
  private val creator: StandardRowSpec.Creator<SalesReportRow, SalesChartRow, *>,
  private val rangeMoneyFormatter: Formatter<Money>,
  private val rangeNumberFormatter: Formatter<Number>,
  private val currencyCode: CurrencyCode,
  private val current24HourClockMode: Current24HourClockMode
) : (Int, SalesChartRow) -> Unit {

  override fun invoke(
    index: Int,
    salesChartRow: SalesChartRow
  ) {
    val currentLabelText = salesChartRow.reportConfig.currentLabel(
        res, localeProvider, localTimeFormatter
    )

    val compareLabelText = salesChartRow.reportConfig.compareLabel(res, localeProvider)

    val currentSalesValue = salesChartRow.salesSummaryReport.salesSummary.textFromChartSalesSelection(
        chartSalesSelection = salesChartRow.chartSalesSelection,
        moneyFormatter = exactValueMoneyFormatter,
        numberFormatter = exactValueNumberFormatter
    )

    // Stays null when the report has no comparison summary, and the comparison text view is then
    // given null text.
    val comparisonSalesValue = salesChartRow.salesSummaryReport.comparisonSalesSummary?.let {
      it.textFromChartSalesSelection(
          chartSalesSelection = salesChartRow.chartSalesSelection,
          moneyFormatter = exactValueMoneyFormatter,
          numberFormatter = exactValueNumberFormatter
      )
    }

    // One flag drives both the compare label and the compare value: both are gone for a custom
    // range and visible for any other range selection.
    val compareLabelVisible = salesChartRow.reportConfig.rangeSelection !is CustomRangeSelection
    // Views are looked up again on every bind from the creator's current view, which must be a
    // ViewGroup for these casts to succeed.
    val compareLabel = (creator.view as ViewGroup).findViewById<TextView>(R.id.compare_label).apply {
      Views.setVisibleOrGone(this, compareLabelVisible)
      text = compareLabelText
    }
    val comparisonValue = (creator.view as ViewGroup).findViewById<TextView>(R.id.compare_value).apply {
      text = comparisonSalesValue
      Views.setVisibleOrGone(this, compareLabelVisible)
    }

    val currentLabel = (creator.view as ViewGroup).findViewById<TextView>(R.id.current_label)
        .apply { text = currentLabelText }

    val currentValue = (creator.view as ViewGroup).findViewById<TextView>(R.id.current_value)
        .apply { text = currentSalesValue }
    val animator = (creator.view as ViewGroup).findViewById<SquareViewAnimator>(
        R.id.sales_report_chart_animator
    )
    val chartView = salesChartRow.salesChart.pickChartView(animator)

    // The adapter is built for the chosen chart view with the range formatters, while the headline
    // values above use the exact-value formatters.
    val salesAdapter: SalesAdapter = chartView.salesAdapterFromRow(
        localeProvider = localeProvider,
        row = salesChartRow,
        moneyFormatter = rangeMoneyFormatter,
        numberFormatter = rangeNumberFormatter,
        currencyCode = currencyCode,
        current24HourClockMode = current24HourClockMode
    )
    chartView.apply {
      xLabelFrquency = -1
      adapter = salesAdapter
      // The first range step is only read when at least one step exists. For example, a lowest
      // step of 0 hides the first Y label and one of -50 shows it. With zero steps the flag is not
      // assigned at all.
      if (salesAdapter.rangeNumSteps > 0) {
        hideFirstYLabel = salesAdapter.rangeStepValue(0) >= 0
      }
    }

    // The listener captures this bind's default texts, so ending a scrub restores the values for
    // this row rather than for an earlier one.
    chartView.scrubbingListener = (
        SalesChartScrubbingListener(
            currentLabel, salesChartRow, res,
            localeProvider, localTimeFormatter, salesAdapter, compareLabel, currentValue,
            currencyCode, exactValueMoneyFormatter, exactValueNumberFormatter, comparisonValue,
            currentLabelText, compareLabelText,
            currentSalesValue, comparisonSalesValue
        )
    )
  }

}
