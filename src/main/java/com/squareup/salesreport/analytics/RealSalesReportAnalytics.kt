/*
 * Records what the user does in the sales report by sending events to two sinks: the Analytics
 * logger and the PosEs2CdpLogger click stream. Most methods log a typed SalesReportAnalyticsEvent
 * to Analytics and then a ClickEvent, whose name starts with the sales report label and is tagged
 * with the reports feature. Methods that take an enum use exhaustive when expressions to pick both
 * the Analytics event and the click name. Methods that take a ReportConfig turn its range into ISO
 * 8601 start and end strings, reading the current time zone again on every call. The class keeps
 * no state beyond its injected collaborators, so callers may invoke the methods in any order.
 */
package com.squareup.salesreport.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.EmployeeFiltersSelection.SomeEmployeesSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.SalesReportState.ChartSalesSelection
import com.squareup.salesreport.SalesReportState.ChartSalesSelection.GROSS_SALES
import com.squareup.salesreport.SalesReportState.ChartSalesSelection.NET_SALES
import com.squareup.salesreport.SalesReportState.ChartSalesSelection.SALES_COUNT
import com.squareup.salesreport.SalesReportState.GrossCountSelection
import com.squareup.salesreport.SalesReportState.ItemOrCategory
import com.squareup.salesreport.SalesReportState.ItemOrCategory.Category
import com.squareup.salesreport.SalesReportState.ItemOrCategory.Item
import com.squareup.salesreport.SalesReportState.TopSectionState
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_DETAILS
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_OVERVIEW
import com.squareup.salesreport.SalesReportState.ViewCount
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_ALL
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_FIVE
import com.squareup.salesreport.SalesReportState.ViewCount.VIEW_COUNT_TEN
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Action.SalesReportEmailed
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Action.SalesReportPrinted
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ChangeComparison
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.CollapseAllDetails.CollapseAllCategoryDetails
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.CollapseAllDetails.CollapseAllItemDetails
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.CustomizeReport
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.EmailReport
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ExpandAllDetails.ExpandAllCategoryDetails
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ExpandAllDetails.ExpandAllItemDetails
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.HideItemsForCategory
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.HideVariationsForItem
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.PrintReport
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SelectQuickTimerange
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ShowAll
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ShowItemsForCategory
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ShowTopFive
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ShowTopTen
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ShowVariationsForItem
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToAmount
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToCount
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToDetails
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToGrossSalesChart
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToNetSalesChart
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToOverview
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.SwitchToSalesCountChart
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ViewInDashboard.ViewCategoriesInDashboard
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.Tap.ViewInDashboard.ViewItemsInDashboard
import com.squareup.salesreport.analytics.SalesReportAnalyticsEvent.View.ViewSalesReport
import com.squareup.salesreport.util.iso8601EndTime
import com.squareup.salesreport.util.iso8601StartTime
import com.squareup.time.CurrentTimeZone
import javax.inject.Inject

/**
 * Built by the injector and used through the SalesReportAnalytics interface. The three constructor
 * dependencies are the only things the methods touch.
 */
class RealSalesReportAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val currentTimeZone: CurrentTimeZone,
  private val posCdpLogger: PosEs2CdpLogger
) : SalesReportAnalytics {
  /**
   * Logs the report view to both sinks; the click is named "Sales Report: Click Sales Report".
   * Nothing here stops repeated calls from logging repeated events.
   */
  override fun logInitialReportLoad() {
    analytics.logEvent(ViewSalesReport)
    posCdpLogger.logClickEvent(ClickEvent("$SALES_REPORT: Click Sales Report", REPORTS_FEATURE))
  }

  override fun logPresetTimeSelection(presetRangeSelection: PresetRangeSelection) {
    // The same eventValue string goes into the Analytics event and into the "time_range" click
    // property, so both sinks record the identical preset label.
    analytics.logEvent(SelectQuickTimerange(presetRangeSelection.eventValue))
    posCdpLogger.logClickEvent(
        ClickEvent(
            "$SALES_REPORT: Click Quick Timerange",
            REPORTS_FEATURE,
            mapOf("time_range" to presetRangeSelection.eventValue)
        )
    )
  }

  override fun logComparisonRangeChanged(comparisonRange: ComparisonRange) {
    // Uses the same "time_range" property key as the preset selection, so in the click stream only
    // the event name tells a comparison change apart from a quick-timerange pick.
    analytics.logEvent(ChangeComparison(comparisonRange.eventValue))
    posCdpLogger.logClickEvent(
        ClickEvent(
            "$SALES_REPORT: Change Comparison",
            REPORTS_FEATURE,
            mapOf("time_range" to comparisonRange.eventValue)
        )
    )
  }

  /**
   * Both when blocks are expressions and must be exhaustive, so adding a TopSectionState constant
   * stops compilation here until each block maps it.
   */
  override fun logOverviewDetailsToggled(topSectionState: TopSectionState) {
    analytics.logEvent(
        when (topSectionState) {
          SALES_OVERVIEW -> SwitchToOverview
          SALES_DETAILS -> SwitchToDetails
        }
    )

    posCdpLogger.logClickEvent(
        ClickEvent(
            when (topSectionState) {
              SALES_OVERVIEW -> "$SALES_REPORT: Click Show Overview"
              SALES_DETAILS -> "$SALES_REPORT: Click Show Details"
            }, REPORTS_FEATURE
        )
    )
  }

  /**
   * The click names match those in logCategoryGrossCountToggled, so only the "source" property,
   * here "items", separates item toggles from category toggles in the click stream. Analytics
   * instead receives distinct item-specific event objects.
   */
  override fun logItemGrossCountToggled(amountCountSelection: GrossCountSelection) {
    analytics.logEvent(
        when (amountCountSelection) {
          GrossCountSelection.GROSS -> SwitchToAmount.SwitchToItemAmount
          GrossCountSelection.COUNT -> SwitchToCount.SwitchToItemCount
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (amountCountSelection) {
              GrossCountSelection.GROSS -> "$SALES_REPORT: Switch to Gross"
              GrossCountSelection.COUNT -> "$SALES_REPORT: Switch to Count"
            },
            REPORTS_FEATURE,
            mapOf("source" to "items")
        )
    )
  }
  /**
   * Mirrors the item version, with category event objects and "source" set to "categories"; any
   * change to one method's click names has to be repeated in the other to keep the streams
   * comparable.
   */
  override fun logCategoryGrossCountToggled(amountCountSelection: GrossCountSelection) {
    analytics.logEvent(
        when (amountCountSelection) {
          GrossCountSelection.GROSS -> SwitchToAmount.SwitchToCategoryAmount
          GrossCountSelection.COUNT -> SwitchToCount.SwitchToCategoryCount
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (amountCountSelection) {
              GrossCountSelection.GROSS -> "$SALES_REPORT: Switch to Gross"
              GrossCountSelection.COUNT -> "$SALES_REPORT: Switch to Count"
            },
            REPORTS_FEATURE,
            mapOf("source" to "categories")
        )
    )
  }

  /**
   * The three chart selections map one-to-one to three Analytics events and three click names. A
   * new ChartSalesSelection constant must be added to both when blocks.
   */
  override fun logChartSalesSelectionToggled(chartSalesSelection: ChartSalesSelection) {
    analytics.logEvent(
        when (chartSalesSelection) {
          GROSS_SALES -> SwitchToGrossSalesChart
          NET_SALES -> SwitchToNetSalesChart
          SALES_COUNT -> SwitchToSalesCountChart
        }
    )

    posCdpLogger.logClickEvent(
        ClickEvent(
            when (chartSalesSelection) {
              GROSS_SALES -> "$SALES_REPORT: Switch to Gross Sales Count Chart"
              NET_SALES -> "$SALES_REPORT: Switch to Net Sales Count Chart"
              SALES_COUNT -> "$SALES_REPORT: Click Sales Count Chart"
            }, REPORTS_FEATURE
        )
    )
  }

  /**
   * VIEW_COUNT_FIVE, VIEW_COUNT_TEN and VIEW_COUNT_ALL map to the item-specific Show events. The
   * click names are shared with categories, and "source" = "items" marks the origin.
   */
  override fun logItemViewCountChanged(viewCount: ViewCount) {
    analytics.logEvent(
        when (viewCount) {
          VIEW_COUNT_FIVE -> ShowTopFive.ShowTopFiveItems
          VIEW_COUNT_TEN -> ShowTopTen.ShowTopTenItems
          VIEW_COUNT_ALL -> ShowAll.ShowAllItems
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (viewCount) {
              VIEW_COUNT_FIVE -> "$SALES_REPORT: Show top 5"
              VIEW_COUNT_TEN -> "$SALES_REPORT: Show top 10"
              VIEW_COUNT_ALL -> "$SALES_REPORT: Show all"
            },
            REPORTS_FEATURE,
            mapOf("source" to "items")
        )
    )
  }

  /**
   * Category twin of logItemViewCountChanged; only the Analytics event objects and the
   * "categories" source value differ.
   */
  override fun logCategoryViewCountChanged(viewCount: ViewCount) {
    analytics.logEvent(
        when (viewCount) {
          VIEW_COUNT_FIVE -> ShowTopFive.ShowTopFiveCategories
          VIEW_COUNT_TEN -> ShowTopTen.ShowTopTenCategories
          VIEW_COUNT_ALL -> ShowAll.ShowAllCategories
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (viewCount) {
              VIEW_COUNT_FIVE -> "$SALES_REPORT: Show top 5"
              VIEW_COUNT_TEN -> "$SALES_REPORT: Show top 10"
              VIEW_COUNT_ALL -> "$SALES_REPORT: Show all"
            },
            REPORTS_FEATURE,
            mapOf("source" to "categories")
        )
    )
  }

  /**
   * Reading the zone once means the start and end strings both use the same zone, even if the
   * device zone changes mid-call. The strings are computed once and reused for both sinks, so the
   * two records always carry matching dates.
   */
  override fun logCustomizeReport(reportConfig: ReportConfig) {
    val zoneId = currentTimeZone.zoneId()
    val startTime = reportConfig.iso8601StartTime(zoneId)
    val endTime = reportConfig.iso8601EndTime(zoneId)
    analytics.logEvent(
        CustomizeReport(
            startTime,
            endTime,
            reportConfig.allDay,
            reportConfig.employeeFiltersSelection is SomeEmployeesSelection,
            reportConfig.thisDeviceOnly
        )
    )

    // The click properties carry the same five values as the Analytics event, keyed as start_date,
    // end_date, all_day, filter_by_employee and filter_by_device.
    posCdpLogger.logClickEvent(
        ClickEvent(
            "$SALES_REPORT: Create Custom Report",
            REPORTS_FEATURE, mapOf(
            "start_date" to startTime,
            "end_date" to endTime,
            "all_day" to reportConfig.allDay,
            "filter_by_employee" to (reportConfig.employeeFiltersSelection is SomeEmployeesSelection),
            "filter_by_device" to reportConfig.thisDeviceOnly
          )
        )
    )
  }

  /**
   * Logs to Analytics only; no ClickEvent is sent for a completed email. emailChanged is passed
   * through unchanged.
   */
  override fun logReportEmailed(
    reportConfig: ReportConfig,
    emailChanged: Boolean
  ) {
    val zoneId = currentTimeZone.zoneId()
    analytics.logEvent(
        SalesReportEmailed(
            reportConfig.iso8601StartTime(zoneId),
            reportConfig.iso8601EndTime(zoneId),
            emailChanged
        )
    )
  }

  /**
   * Like logReportEmailed, this reaches Analytics only, and itemsIncluded is passed through
   * unchanged. The zone is read once, so start and end match.
   */
  override fun logReportPrinted(
    reportConfig: ReportConfig,
    itemsIncluded: Boolean
  ) {
    val zoneId = currentTimeZone.zoneId()
    analytics.logEvent(
        SalesReportPrinted(
            reportConfig.iso8601StartTime(zoneId),
            reportConfig.iso8601EndTime(zoneId),
            itemsIncluded
        )
    )
  }

  /**
   * Start and end times go only to Analytics here. The click "Sales Report: Email Report" carries
   * no date properties, unlike logPrintReport, which sends them to both sinks.
   */
  override fun logEmailReport(reportConfig: ReportConfig) {
    val zoneId = currentTimeZone.zoneId()
    analytics.logEvent(EmailReport(reportConfig.iso8601StartTime(zoneId), reportConfig.iso8601EndTime(zoneId)))

    posCdpLogger.logClickEvent(ClickEvent("$SALES_REPORT: Email Report", REPORTS_FEATURE))
  }

  /**
   * The start and end strings are computed once and shared, so the PrintReport event and the
   * click's start_date and end_date properties always agree.
   */
  override fun logPrintReport(reportConfig: ReportConfig) {
    val zoneId = currentTimeZone.zoneId()
    val startTime = reportConfig.iso8601StartTime(zoneId)
    val endTime = reportConfig.iso8601EndTime(zoneId)
    analytics.logEvent(PrintReport(startTime, endTime))

    posCdpLogger.logClickEvent(
        ClickEvent(
            "$SALES_REPORT: Click Print Report",
            REPORTS_FEATURE, mapOf(
            "start_date" to startTime,
            "end_date" to endTime
          )
        )
    )
  }

  /**
   * A single click name covers both cases, and the "source" property ("items" or "categories")
   * records which list was opened. Analytics gets separate event objects instead.
   */
  override fun logViewedInDashboard(itemOrCategory: ItemOrCategory) {
    analytics.logEvent(
        when (itemOrCategory) {
          Item -> ViewItemsInDashboard
          Category -> ViewCategoriesInDashboard
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            "$SALES_REPORT: Click View in Dashboard",
            REPORTS_FEATURE,
            mapOf("source" to when (itemOrCategory) {
            Item -> "items"
            Category -> "categories"
          })
        )
    )
  }

  /**
   * categoryIndex is forwarded unchanged to both sinks as the event argument and the
   * "category_index" property; this method does no range check. showItems picks Show versus Hide.
   */
  override fun logCategoryItemsShownToggled(
    categoryIndex: Int,
    showItems: Boolean
  ) {
    analytics.logEvent(
        if (showItems) ShowItemsForCategory(categoryIndex) else HideItemsForCategory(categoryIndex)
    )

    posCdpLogger.logClickEvent(
        ClickEvent(
            when (showItems) {
              true -> "$SALES_REPORT: Show Variations for Category"
              false -> "$SALES_REPORT: Hide Variations for Category"
            }, REPORTS_FEATURE, mapOf("category_index" to categoryIndex)
        )
    )
  }

  /**
   * Same shape as the category toggle: itemIndex goes to the event and to "item_index" unchanged,
   * and showVariations picks Show versus Hide.
   */
  override fun logItemVariationsShownToggled(
    itemIndex: Int,
    showVariations: Boolean
  ) {
    analytics.logEvent(
        if (showVariations) ShowVariationsForItem(itemIndex)
        else HideVariationsForItem(itemIndex)
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (showVariations) {
              true -> "$SALES_REPORT: Show Variations for Item"
              false -> "$SALES_REPORT: Hide Variations for Item"
            }, REPORTS_FEATURE, mapOf("item_index" to itemIndex)
        )
    )
  }

  /**
   * Both when blocks must cover every ItemOrCategory case. Item gives "Sales Report: Expand Item
   * Details" and Category gives "Sales Report: Expand Category Details".
   */
  override fun logExpandAllDetails(itemOrCategory: ItemOrCategory) {
    analytics.logEvent(
        when (itemOrCategory) {
          Item -> ExpandAllItemDetails
          Category -> ExpandAllCategoryDetails
        }
    )

    posCdpLogger.logClickEvent(
        ClickEvent(
            when (itemOrCategory) {
              Item -> "$SALES_REPORT: Expand Item Details"
              Category -> "$SALES_REPORT: Expand Category Details"
            }, REPORTS_FEATURE
        )
    )
  }

  /**
   * Counterpart of logExpandAllDetails with Collapse events and names; keep the two in step when
   * adding cases.
   */
  override fun logCollapseAllDetails(itemOrCategory: ItemOrCategory) {
    analytics.logEvent(
        when (itemOrCategory) {
          Item -> CollapseAllItemDetails
          Category -> CollapseAllCategoryDetails
        }
    )
    posCdpLogger.logClickEvent(
        ClickEvent(
            when (itemOrCategory) {
              Item -> "$SALES_REPORT: Collapse Item Details"
              Category -> "$SALES_REPORT: Collapse Category Details"
            }, REPORTS_FEATURE
        )
    )
  }

  /**
   * Analytics here receives a plain ClickEvent with a fixed name and no feature argument, instead
   * of a SalesReportAnalyticsEvent. The CDP click uses the usual prefix and feature tag.
   */
  override fun logViewFeesNote() {
    analytics.logEvent(ClickEvent("Reports: Fees Info From Sales"))
    posCdpLogger.logClickEvent(ClickEvent("$SALES_REPORT: Click Fees Info", REPORTS_FEATURE))
  }

  override fun logFeesLearnMore() {
    analytics.logEvent(ClickEvent("Reports: Learn More From Sales Fees Info"))
    // This click name is built from REPORTS_FEATURE rather than SALES_REPORT, which gives
    // "Reports: Learn More From Sales".
    posCdpLogger.logClickEvent(ClickEvent("$REPORTS_FEATURE: Learn More From Sales", REPORTS_FEATURE))
  }

  /**
   * REPORTS_FEATURE is the feature tag on every CDP click in this class, and SALES_REPORT is the
   * usual name prefix. For example, "$SALES_REPORT: Email Report" expands to "Sales Report: Email
   * Report". Changing either value renames events in the click stream.
   */
  companion object {
    const val REPORTS_FEATURE = "Reports"
    const val SALES_REPORT = "Sales Report"
  }
}
