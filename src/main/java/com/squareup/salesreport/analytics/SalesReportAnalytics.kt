/*
 * Declares the logging calls for sales report events, from the first load through time, comparison
 * and display toggles to printing and emailing. Each call takes the state or config the event
 * concerns. The analytics Dagger module binds this interface to RealSalesReportAnalytics.
 */
package com.squareup.salesreport.analytics

import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.SalesReportState

/**
 * Interface with all analytics functions for the Sales report.
 */
interface SalesReportAnalytics {
  fun logInitialReportLoad()
  fun logPresetTimeSelection(presetRangeSelection: RangeSelection.PresetRangeSelection)
  fun logCustomizeReport(reportConfig: ReportConfig)
  fun logComparisonRangeChanged(comparisonRange: ComparisonRange)
  fun logOverviewDetailsToggled(topSectionState: SalesReportState.TopSectionState)
  fun logChartSalesSelectionToggled(chartSalesSelection: SalesReportState.ChartSalesSelection)
  fun logViewedInDashboard(itemOrCategory: SalesReportState.ItemOrCategory)
  fun logViewFeesNote()
  fun logFeesLearnMore()
  fun logCategoryViewCountChanged(viewCount: SalesReportState.ViewCount)
  fun logItemViewCountChanged(viewCount: SalesReportState.ViewCount)
  /**
   * The category is passed by its position, together with whether its items are now shown.
   */
  fun logCategoryItemsShownToggled(
    categoryIndex: Int,
    showItems: Boolean
  )

  /**
   * The item is passed by its position, together with whether its variations are now shown.
   */
  fun logItemVariationsShownToggled(
    itemIndex: Int,
    showVariations: Boolean
  )

  fun logExpandAllDetails(itemOrCategory: SalesReportState.ItemOrCategory)
  fun logCollapseAllDetails(itemOrCategory: SalesReportState.ItemOrCategory)
  fun logCategoryGrossCountToggled(amountCountSelection: SalesReportState.GrossCountSelection)
  fun logItemGrossCountToggled(amountCountSelection: SalesReportState.GrossCountSelection)
  fun logPrintReport(reportConfig: ReportConfig)
  /**
   * Unlike logPrintReport, which takes only the config, this also records whether items were
   * included.
   */
  fun logReportPrinted(
    reportConfig: ReportConfig,
    itemsIncluded: Boolean
  )

  fun logEmailReport(reportConfig: ReportConfig)
  /**
   * Unlike logEmailReport, this also records whether the email address was changed.
   */
  fun logReportEmailed(
    reportConfig: ReportConfig,
    emailChanged: Boolean
  )
}
