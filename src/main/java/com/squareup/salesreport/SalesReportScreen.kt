/*
 * Defines the rendering that carries report state, display state and two feature flags, plus the
 * closed set of events the view sends back through onEvent for the workflow to handle.
 */
package com.squareup.salesreport

import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.RangeSelection
import com.squareup.workflow.pos.legacy.LayerRendering
import org.threeten.bp.LocalDate

/**
 * The screen shown by the sales report workflow.
 *
 * Includes event types the screen can produce.
 */
data class SalesReportScreen(
  val state: SalesReportState,
  val uiDisplayState: UiDisplayState,
  val onEvent: (SalesReportEvent) -> Unit,
  val showSalesCharts: Boolean,
  val showFeesLink: Boolean
) : LayerRendering {
  /**
   * Sealed, so a when over events must cover every subtype; actions without data are singleton
   * objects, while actions that carry data are data classes compared by value.
   */
  sealed class SalesReportEvent {
    object BackPress : SalesReportEvent()
    object CustomizeReport : SalesReportEvent()
    object ReloadReport : SalesReportEvent()
    object ExportReport : SalesReportEvent()
    object ToggleOverviewDetails : SalesReportEvent()
    object ExpandAllItems : SalesReportEvent()
    object CollapseAllItems : SalesReportEvent()
    object ExpandAllCategories : SalesReportEvent()
    object CollapseAllCategories : SalesReportEvent()
    object ViewFeesNote : SalesReportEvent()

    /**
     * The item and category variants reuse the same ViewCount and GrossCountSelection types and
     * differ only by event class.
     */
    data class ChangeItemViewCount(val viewCount: SalesReportState.ViewCount) : SalesReportEvent()

    data class ChangeCategoryViewCount(val viewCount: SalesReportState.ViewCount) : SalesReportEvent()

    data class SelectItemGrossCountTab(val selection: SalesReportState.GrossCountSelection) : SalesReportEvent()

    data class SelectCategoryAmountCountTab(val selection: SalesReportState.GrossCountSelection) : SalesReportEvent()

    data class SelectChartSalesType(val selection: SalesReportState.ChartSalesSelection) : SalesReportEvent()

    /**
     * Pairs the chosen preset with a date given by whoever sends the event.
     */
    data class SelectPredefinedRange(
      val rangeSelection: RangeSelection.PresetRangeSelection,
      val currentDate: LocalDate
    ) : SalesReportEvent()

    data class SelectComparisonRange(val comparisonRange: ComparisonRange) : SalesReportEvent()

    /**
     * The category and item indices are plain Int positions, and nothing here checks their range.
     */
    data class ToggleShowingItemsForCategory(val categoryIndex: Int) : SalesReportEvent()

    data class ToggleShowingVariationsForItem(val itemIndex: Int) : SalesReportEvent()
  }
}
