/*
 * Defines a closed set of sales report analytics events. Each event is built by passing an
 * EventStream category (ACTION, TAP or VIEW) and the value string of a register action, tap or
 * view name up to EventStreamEvent. The nested sealed groups Action, Tap and View fix the
 * category, so each subclass only chooses its specific name. Data classes add per-event fields
 * such as date strings, flags or list indexes, while objects carry nothing beyond the name.
 * Several tap groups reuse one tap name for two objects and tell them apart only by a source
 * string.
 */
package com.squareup.salesreport.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterActionName.SALES_REPORT_EMAILED
import com.squareup.analytics.RegisterActionName.SALES_REPORT_PRINTED
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterTapName.SALES_REPORT_CHANGE_COMPARISON
import com.squareup.analytics.RegisterTapName.SALES_REPORT_COLLAPSE_ALL_DETAILS
import com.squareup.analytics.RegisterTapName.SALES_REPORT_CUSTOMIZE_REPORT
import com.squareup.analytics.RegisterTapName.SALES_REPORT_EMAIL_REPORT
import com.squareup.analytics.RegisterTapName.SALES_REPORT_EXPAND_ALL_DETAILS
import com.squareup.analytics.RegisterTapName.SALES_REPORT_HIDE_ITEMS_FOR_CATEGORY
import com.squareup.analytics.RegisterTapName.SALES_REPORT_HIDE_VARIATIONS_FOR_ITEM
import com.squareup.analytics.RegisterTapName.SALES_REPORT_PRINT_REPORT
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SELECT_QUICK_TIMERANGE
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SHOW_ALL
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SHOW_ITEMS_FOR_CATEGORY
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SHOW_TOP_10
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SHOW_TOP_5
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SHOW_VARIATIONS_FOR_ITEM
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_AMOUNT
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_COUNT
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_DETAILS
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_GROSS_SALES_CHART
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_NET_SALES_CHART
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_OVERVIEW
import com.squareup.analytics.RegisterTapName.SALES_REPORT_SWITCH_TO_SALES_COUNT_CHART
import com.squareup.analytics.RegisterTapName.SALES_REPORT_VIEW_IN_DASHBOARD
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.RegisterViewName.SALES_REPORT_VIEW_SALES_REPORT
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStream.Name.ACTION
import com.squareup.eventstream.v1.EventStream.Name.TAP
import com.squareup.eventstream.v1.EventStream.Name.VIEW
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * A repository of all sales report analytics events.
 */
sealed class SalesReportAnalyticsEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {

  /**
   * Every Action subclass gets the ACTION category, and the constructor forwards only the value of
   * the given RegisterActionName, so a subclass cannot pick a different category.
   */
  sealed class Action(registerActionName: RegisterActionName) :
    SalesReportAnalyticsEvent(ACTION, registerActionName.value) {
    /**
     * Holds the report's start and end dates as caller-supplied strings, with no format check,
     * plus the changed_email flag.
     */
    data class SalesReportEmailed(
      val start_date: String,
      val end_date: String,
      val changed_email: Boolean
    ) : Action(SALES_REPORT_EMAILED)

    /**
     * Has the same date fields as SalesReportEmailed, with items_included in place of
     * changed_email, under the SALES_REPORT_PRINTED action name.
     */
    data class SalesReportPrinted(
      val start_date: String,
      val end_date: String,
      val items_included: Boolean
    ) : Action(SALES_REPORT_PRINTED)
  }

  /**
   * Every Tap subclass gets the TAP category and forwards its RegisterTapName value. Because the
   * class is sealed, a when over Tap can be exhaustive.
   */
  sealed class Tap(registerTapName: RegisterTapName) :
    SalesReportAnalyticsEvent(TAP, registerTapName.value) {
    /**
     * Has no default values, so all five fields, the date range and three flags, must be supplied
     * when the event is built.
     */
    data class CustomizeReport(
      val start_date: String,
      val end_date: String,
      val all_day: Boolean,
      val filter_by_employee: Boolean,
      val filter_by_device: Boolean
    ) : Tap(SALES_REPORT_CUSTOMIZE_REPORT)

    /**
     * Taps with no fields are singleton objects, so every use shares one instance.
     */
    object SwitchToOverview : Tap(SALES_REPORT_SWITCH_TO_OVERVIEW)

    object SwitchToDetails : Tap(SALES_REPORT_SWITCH_TO_DETAILS)

    /**
     * @property preset_range_selection the quick timerange button that was tapped.
     */
    data class SelectQuickTimerange(val preset_range_selection: String) :
      Tap(SALES_REPORT_SELECT_QUICK_TIMERANGE)

    data class EmailReport(
      val start_date: String,
      val end_date: String
    ) : Tap(SALES_REPORT_EMAIL_REPORT)

    data class PrintReport(
      val start_date: String,
      val end_date: String
    ) : Tap(SALES_REPORT_PRINT_REPORT)

    /**
     * @property comparison_range the comparison range that was selected.
     */
    data class ChangeComparison(val comparison_range: String) :
      Tap(SALES_REPORT_CHANGE_COMPARISON)

    object SwitchToGrossSalesChart : Tap(SALES_REPORT_SWITCH_TO_GROSS_SALES_CHART)

    object SwitchToNetSalesChart : Tap(SALES_REPORT_SWITCH_TO_NET_SALES_CHART)

    object SwitchToSalesCountChart : Tap(SALES_REPORT_SWITCH_TO_SALES_COUNT_CHART)

    /**
     * Both objects below share the SALES_REPORT_SWITCH_TO_AMOUNT tap name, so only source
     * separates them. For example, SwitchToItemAmount.source is "items" and
     * SwitchToCategoryAmount.source is "categories".
     */
    sealed class SwitchToAmount(val source: String) : Tap(SALES_REPORT_SWITCH_TO_AMOUNT) {
      object SwitchToItemAmount : SwitchToAmount("items")

      object SwitchToCategoryAmount : SwitchToAmount("categories")
    }

    sealed class SwitchToCount(val source: String) : Tap(SALES_REPORT_SWITCH_TO_COUNT) {
      object SwitchToItemCount : SwitchToCount("items")

      object SwitchToCategoryCount : SwitchToCount("categories")
    }

    /**
     * ShowTopFive, ShowTopTen and ShowAll repeat this pattern: each group has one tap name, and
     * the chosen object sets source to "items" or "categories".
     */
    sealed class ShowTopFive(val source: String) : Tap(SALES_REPORT_SHOW_TOP_5) {
      object ShowTopFiveItems : ShowTopFive("items")

      object ShowTopFiveCategories : ShowTopFive("categories")
    }

    sealed class ShowTopTen(val source: String) : Tap(SALES_REPORT_SHOW_TOP_10) {
      object ShowTopTenItems : ShowTopTen("items")

      object ShowTopTenCategories : ShowTopTen("categories")
    }

    sealed class ShowAll(val source: String) : Tap(SALES_REPORT_SHOW_ALL) {
      object ShowAllItems : ShowAll("items")

      object ShowAllCategories : ShowAll("categories")
    }

    /**
     * ViewInDashboard also splits on source alone. A new source value needs another object inside
     * this sealed class.
     */
    sealed class ViewInDashboard(val source: String) : Tap(SALES_REPORT_VIEW_IN_DASHBOARD) {
      object ViewItemsInDashboard : ViewInDashboard("items")

      object ViewCategoriesInDashboard : ViewInDashboard("categories")
    }

    /**
     * @property category_index the index of the category in the list
     */
    data class HideItemsForCategory(val category_index: Int) :
      Tap(SALES_REPORT_HIDE_ITEMS_FOR_CATEGORY)

    /**
     * @property category_index the index of the category in the list
     */
    data class ShowItemsForCategory(val category_index: Int) :
      Tap(SALES_REPORT_SHOW_ITEMS_FOR_CATEGORY)

    /**
     * @property item_index the index of the item in the list
     */
    data class HideVariationsForItem(val item_index: Int) :
      Tap(SALES_REPORT_HIDE_VARIATIONS_FOR_ITEM)

    /**
     * @property item_index the index of the item in the list
     */
    data class ShowVariationsForItem(val item_index: Int) :
      Tap(SALES_REPORT_SHOW_VARIATIONS_FOR_ITEM)

    /**
     * Expand and collapse mirror each other, each with one tap name and an items or categories
     * source. Unlike the show and hide events above, they carry no index.
     */
    sealed class ExpandAllDetails(val source: String) : Tap(SALES_REPORT_EXPAND_ALL_DETAILS) {
      object ExpandAllItemDetails : ExpandAllDetails("items")

      object ExpandAllCategoryDetails : ExpandAllDetails("categories")
    }

    sealed class CollapseAllDetails(val source: String) : Tap(SALES_REPORT_COLLAPSE_ALL_DETAILS) {
      object CollapseAllItemDetails : CollapseAllDetails("items")

      object CollapseAllCategoryDetails : CollapseAllDetails("categories")
    }
  }

  /**
   * The View group has the VIEW category and a single member.
   */
  sealed class View(registerViewName: RegisterViewName) :
    SalesReportAnalyticsEvent(VIEW, registerViewName.value) {
    /**
     * A singleton event for showing the sales report, with no fields beyond its view name.
     */
    object ViewSalesReport : View(SALES_REPORT_VIEW_SALES_REPORT)
  }
}
