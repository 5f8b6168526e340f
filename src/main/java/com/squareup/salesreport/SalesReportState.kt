package com.squareup.salesreport

import android.os.Parcel
import android.os.Parcelable
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.WithSalesReport
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * SalesReportState represents the various display states
 * when viewing a sales report.
 */
sealed class SalesReportState(
  open val reportConfig: ReportConfig,
  open val uiSelectionState: UiSelectionState
) : Parcelable {

  @Parcelize
  enum class TopSectionState: Parcelable {
    SALES_OVERVIEW, SALES_DETAILS
  }

  @Parcelize
  enum class GrossCountSelection: Parcelable {
    GROSS, COUNT
  }

  @Parcelize
  enum class ChartSalesSelection: Parcelable {
    GROSS_SALES, NET_SALES, SALES_COUNT
  }

  @Parcelize
  enum class ViewCount(val count: Int) : Parcelable {
    VIEW_COUNT_FIVE(5),
    VIEW_COUNT_TEN(10),
    /**
     * Int.MAX_VALUE acts as no limit, since no list can be longer, so taking this many rows shows
     * them all. Adding to this count would overflow.
     */
    VIEW_COUNT_ALL(Int.MAX_VALUE),
  }

  /**
   * The defaults open on the overview with gross figures and five rows per list. Empty sets mean
   * no category or item is expanded.
   */
  @Parcelize
  data class UiSelectionState(
    val topSectionState: TopSectionState = TopSectionState.SALES_OVERVIEW,
    val itemGrossCountSelection: GrossCountSelection = GrossCountSelection.GROSS,
    val categoryGrossCountSelection: GrossCountSelection = GrossCountSelection.GROSS,
    val chartSalesSelection: ChartSalesSelection = ChartSalesSelection.GROSS_SALES,
    val itemViewCount: ViewCount = ViewCount.VIEW_COUNT_FIVE,
    val categoryViewCount: ViewCount = ViewCount.VIEW_COUNT_FIVE,
    val categoriesWithItemsShown: Set<Int> = emptySet(),
    val itemsWithVariationsShown: Set<Int> = emptySet(),
  ): Parcelable

  @Parcelize
  data class InitialState(
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState,
  ) : SalesReportState(reportConfig, uiSelectionState)

  @Parcelize
  data class LoadingReport(
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState,
  ) : SalesReportState(reportConfig, uiSelectionState)

  @Parcelize
  data class NetworkFailure(
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState
  ) : SalesReportState(reportConfig, uiSelectionState)

  /**
   * EmptyReport represent when the current report is empty.
   */
  @Parcelize
  data class EmptyReport(
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState
  ) : SalesReportState(reportConfig, uiSelectionState)

  /**
   * ViewingReport represents rendering a populated report.
   */
  @Parcelize
  data class ViewingReport(
    val salesReport: WithSalesReport,
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState
  ) : SalesReportState(reportConfig, uiSelectionState)

  /**
   * ViewingFeesNote shows the fees note on top of a populated report,
   * keeping the report config and selection of the report it came from.
   */
  @Parcelize
  data class ViewingFeesNote(
    val previousState: ViewingReport
  ) : SalesReportState(previousState.reportConfig, previousState.uiSelectionState)

  /**
   * CustomizingReport represents the user customizing their report,
   * remembering the state it was entered from.
   */
  @Parcelize data class CustomizingReport(
    val previousState: SalesReportState,
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState
  ) : SalesReportState(reportConfig, uiSelectionState)

  /**
   * Represents exporting a report.
   */
  @Parcelize data class ExportingReport(
    val salesReport: WithSalesReport,
    override val reportConfig: ReportConfig,
    override val uiSelectionState: UiSelectionState
  ) : SalesReportState(reportConfig, uiSelectionState)

  /**
   * Denote the object we are currently showing sub-data for.
   */
  sealed class ItemOrCategory {
    object Item: ItemOrCategory()
    object Category: ItemOrCategory()
  }

  /**
   * Throws IllegalArgumentException when the report's start date is before the earliest selectable
   * date; a null bound accepts any start date. A start one day before the bound fails, and a start
   * equal to it passes.
   */
  fun verifyState(earliestSelectableDate: LocalDate?) {
    val startDate = reportConfig.startDate
    require(earliestSelectableDate == null || earliestSelectableDate <= startDate) {
      "startDate($startDate) should be on or after earliestStartDate($earliestSelectableDate)"
    }
  }
}
