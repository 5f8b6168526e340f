/*
 * Turns each SalesReportScreen rendering into updates of an already-inflated sales report view:
 * the top bar, the action bar, the quick range row, an animator that picks among the report list,
 * a progress bar and the empty or failure messages, and a Recycler of SalesReportRow values.
 * showRendering reads the device's screen size and hands off to onScreen, which re-binds
 * listeners, titles and visibility. Only when the state carries a sales report does onScreen go
 * further: it first rebuilds the popup menus in updateActions and then rebuilds the whole row list
 * in updateSalesReportRecycler. That order matters because the item and category headers check the
 * freshly built popup fields to decide whether to show an overflow button. Every user action goes
 * back only as a SalesReportEvent through screen.onEvent, and the nested Factory gathers the
 * injected formatters and services to build one runner per view.
 */
package com.squareup.salesreport

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.SalesChartReport
import com.squareup.customreport.data.SalesDiscountsReport
import com.squareup.customreport.data.SalesItem
import com.squareup.customreport.data.SalesPaymentMethodsReport
import com.squareup.customreport.data.SalesTopItemsReport
import com.squareup.customreport.data.WithSalesChartReport
import com.squareup.customreport.data.WithSalesDiscountsReport
import com.squareup.customreport.data.WithSalesPaymentMethodsReport
import com.squareup.customreport.data.WithSalesReport
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.customreport.data.WithSalesTopItemsReport
import com.squareup.customreport.data.util.NameOrTranslationTypeFormatter
import com.squareup.customreport.data.util.comparisonConfig
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.giftcard.GiftCardSettings
import com.squareup.money.AccountingFormat
import com.squareup.money.CompactAccountingFormat
import com.squareup.money.CompactShorterAccountingFormat
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.BackPress
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ChangeCategoryViewCount
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ChangeItemViewCount
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CollapseAllCategories
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CollapseAllItems
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CustomizeReport
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExpandAllCategories
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExpandAllItems
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExportReport
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ReloadReport
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectCategoryAmountCountTab
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectChartSalesType
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectComparisonRange
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectItemGrossCountTab
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectPredefinedRange
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ToggleOverviewDetails
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ToggleShowingItemsForCategory
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ToggleShowingVariationsForItem
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ViewFeesNote
import com.squareup.salesreport.SalesReportState.ChartSalesSelection
import com.squareup.salesreport.SalesReportState.CustomizingReport
import com.squareup.salesreport.SalesReportState.EmptyReport
import com.squareup.salesreport.SalesReportState.ExportingReport
import com.squareup.salesreport.SalesReportState.GrossCountSelection
import com.squareup.salesreport.SalesReportState.InitialState
import com.squareup.salesreport.SalesReportState.LoadingReport
import com.squareup.salesreport.SalesReportState.NetworkFailure
import com.squareup.salesreport.SalesReportState.TopSectionState
import com.squareup.salesreport.SalesReportState.UiSelectionState
import com.squareup.salesreport.SalesReportState.ViewCount
import com.squareup.salesreport.SalesReportState.ViewingFeesNote
import com.squareup.salesreport.SalesReportState.ViewingReport
import com.squareup.salesreport.analytics.RealSalesReportAnalytics
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.util.CategorySectionDisplayInfo
import com.squareup.salesreport.util.DashboardUrlLauncher
import com.squareup.salesreport.util.LocalTimeFormatter
import com.squareup.salesreport.util.PercentageChangeFormatter
import com.squareup.salesreport.util.SalesReportBackButtonConfig
import com.squareup.salesreport.util.SalesReportRow
import com.squareup.salesreport.util.SalesReportRow.FeesRow
import com.squareup.salesreport.util.SalesReportRow.PaymentMethodRow
import com.squareup.salesreport.util.SalesReportRow.PaymentMethodTotalRow
import com.squareup.salesreport.util.SalesReportRow.SalesChartRow
import com.squareup.salesreport.util.SalesReportRow.SalesDetailsRow
import com.squareup.salesreport.util.SalesReportRow.SectionHeaderRow
import com.squareup.salesreport.util.SalesReportRow.SectionHeaderWithButtonRow
import com.squareup.salesreport.util.SalesReportRow.SectionHeaderWithImageButtonRow
import com.squareup.salesreport.util.SalesReportRow.SubsectionHeaderRow
import com.squareup.salesreport.util.SalesReportRow.TruncatedPaymentMethodRow
import com.squareup.salesreport.util.SalesReportRow.TwoTabToggleRow
import com.squareup.salesreport.util.SalesReportUpIcon
import com.squareup.salesreport.util.chartTitle
import com.squareup.salesreport.util.configDescription
import com.squareup.salesreport.util.createSalesChartRow
import com.squareup.salesreport.util.createSalesDetailsRow
import com.squareup.salesreport.util.createSalesOverviewRow
import com.squareup.salesreport.util.createSectionHeaderRow
import com.squareup.salesreport.util.createSectionHeaderWithButtonRow
import com.squareup.salesreport.util.createSectionHeaderWithImageButtonRow
import com.squareup.salesreport.util.createSubsectionHeaderRow
import com.squareup.salesreport.util.createTruncatedSalesDetailsRow
import com.squareup.salesreport.util.createPaymentMethodRow
import com.squareup.salesreport.util.createPaymentMethodTotalRow
import com.squareup.salesreport.util.createFeesRow
import com.squareup.salesreport.util.createTruncatedPaymentMethodRow
import com.squareup.salesreport.util.createTwoTabToggleRow
import com.squareup.salesreport.util.description
import com.squareup.salesreport.util.isEnabled
import com.squareup.salesreport.util.salesOverviewRows
import com.squareup.salesreport.util.salesDetailsRows
import com.squareup.salesreport.util.truncatedSalesDetailsRows
import com.squareup.salesreport.util.title
import com.squareup.salesreport.util.itemCount
import com.squareup.salesreport.util.categoryCount
import com.squareup.salesreport.util.categorySectionDisplayInfo
import com.squareup.salesreport.util.possibleComparisonRanges
import com.squareup.salesreport.widget.NohoActionBarWithTwoActionIcons
import com.squareup.salesreport.widget.PopupAction
import com.squareup.salesreport.widget.PopupActions
import com.squareup.salesreport.widget.RangeSelectionRow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.text.CompactNumber
import com.squareup.text.WholeNumberPercentage
import com.squareup.thread.Main
import com.squareup.time.Current24HourClockMode
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Device
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate

/**
 * Renders a [SalesReportScreen].
 *
 * Mutates [View] with data from the given [SalesReportState] and tools.
 */
class SalesReportLayoutRunner(
  private val view: View,
  private val device: Device,
  private val mainScheduler: Scheduler,
  private val percentageChangeFormatter: PercentageChangeFormatter,
  private val fullNumberFormatter: Formatter<Number>,
  private val compactNumberFormatter: Formatter<Number>,
  private val fullMoneyFormatter: Formatter<Money>,
  private val compactMoneyFormatter: Formatter<Money>,
  private val compactShorterMoneyFormatter: Formatter<Money>,
  private val localTimeFormatter: LocalTimeFormatter,
  private val currentTime: CurrentTime,
  private val recyclerFactory: RecyclerFactory,
  private val nameOrTranslationTypeFormatter: NameOrTranslationTypeFormatter,
  private val wholeNumberPercentageFormatter: Formatter<Percentage>,
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val resources: Resources,
  private val settings: AccountStatusSettings,
  private val giftCardSettings: GiftCardSettings,
  private val salesReportAnalytics: RealSalesReportAnalytics,
  private val features: Features,
  private val localeProvider: Provider<Locale>,
  private val current24HourClockMode: Current24HourClockMode,
  private val backButtonConfig: SalesReportBackButtonConfig,
  private val dashboardUrlLauncher: DashboardUrlLauncher
) : LayoutRunner<SalesReportScreen> {

  /**
   * Popup menus for the overview header, the chart header and the compare icons. updateActions
   * reassigns them on every rendering that carries a sales report. The click handlers bound in
   * onScreen, configureActionBar and the header rows read them only when tapped.
   */
  private lateinit var overviewDetailsActions: PopupActions
  private lateinit var chartActions: PopupActions
  private lateinit var comparisonRangeActions: PopupActions

  /**
   * Overflow menus for the top items and top categories headers, rebuilt in updateActions. A null
   * value makes addItemRows and addCategoryRows fall back to a plain SectionHeaderRow without a
   * button.
   */
  private var topItemsActions: PopupActions? = null
  private var topCategoriesActions: PopupActions? = null

  /**
   * Views are looked up once, when the runner is constructed, and reused across renderings; each
   * rendering only changes their text, visibility, enabled state and listeners.
   */
  private val actionBar: NohoActionBarWithTwoActionIcons = view.findViewById(
      R.id.action_bar_with_two_action_icons
  )
  private val reportAnimator: SquareViewAnimator = view.findViewById(
      R.id.sales_report_animator
  )
  private val reportDetailsEmptyMessageView: NohoMessageView = view.findViewById(
      R.id.sales_report_details_empty_message_view
  )
  private val reportDetailsFailureMessageView: NohoMessageView = view.findViewById(
      R.id.sales_report_details_failure_message_view
  )
  private val topBarTitleContainer: ViewGroup = view.findViewById(
      R.id.sales_report_top_bar_title_container
  )
  private val customizeReportIcon: ImageView = view.findViewById(
      R.id.sales_report_top_bar_customize_icon
  )
  /**
   * The compare icon and its spacer in the wide top bar; setComparisonRangeIconVisibility shows at
   * most one of the two.
   */
  private val comparisonRangeIcon: ImageView = view.findViewById(
      R.id.sales_report_top_bar_compare_icon
  )
  private val comparisonRangeSpacer: View = view.findViewById(
      R.id.sales_report_top_bar_compare_icon_spacer
  )
  private val rangeSelectionRow: RangeSelectionRow = view.findViewById(
      R.id.sales_report_time_selector_container
  )
  private val topBarTitleLabel: TextView = view.findViewById(
      R.id.sales_report_top_bar_title
  )
  private val topBarSubtitleLabel: TextView = view.findViewById(
      R.id.sales_report_top_bar_subtitle
  )

  /**
   * Assigned in the init block at the end of the class. Kotlin runs property initializers and init
   * blocks in declaration order, so that block runs after the view lookups above.
   */
  private val salesReportRecycler: Recycler<SalesReportRow>

  /**
   * Both flags are computed fresh for each rendering from the device's current screen size. A
   * rotation or resize between renderings therefore switches between the narrow layout (truncated
   * rows, tab toggles, action bar compare icon) and the wide one (full rows, column headers, top
   * bar icons).
   */
  override fun showRendering(rendering: SalesReportScreen, viewEnvironment: ViewEnvironment) {
    val isPhoneOrPortrait =
      device.currentScreenSize.isPhone() || device.currentScreenSize.isPortrait()
    // Passed on only as the back-arrow flag for the action bar, not used for row truncation.
    val shouldTruncate10Inches = device.currentScreenSize.isPhoneOrPortraitLessThan10Inches()

    onScreen(rendering, isPhoneOrPortrait, shouldTruncate10Inches)
  }

  /**
   * Sets up the action bar with the export action, the optional up button and the compare icon.
   */
  private fun configureActionBar(
    screen: SalesReportScreen,
    shouldShowPhoneOrPortraitUi: Boolean,
    shouldShowBackArrow: Boolean,
    state: SalesReportState
  ) {
    // The whole action bar config is rebuilt on each call. The export action is enabled only in
    // ViewingReport, so it is disabled while loading, empty, failed, exporting, customizing or
    // viewing the fees note.
    actionBar.apply {
      setConfig(NohoActionBar.Config.Builder().apply {
        setTitle(ResourceString(R.string.sales_report_action_bar_title))
        setActionIcon(
            R.drawable.icon_export_24, ResourceString(
            R.string.export_report_label),
            enabled = state is ViewingReport
        ) {
          screen.onEvent(ExportReport)
        }
        // The up button needs an Enabled icon from backButtonConfig and, in addition, either its
        // alwaysShowBackButton flag or the caller's shouldShowBackArrow. With any other icon type
        // no up button is set, whatever the flags say.
        val upIcon = backButtonConfig.icon
        if (upIcon is SalesReportUpIcon.Enabled) {
          if (backButtonConfig.alwaysShowBackButton || shouldShowBackArrow) {
            setUpButton(icon = upIcon.icon) {
              screen.onEvent(BackPress)
            }
          }
        }
      }.build())
      // The caller passes true only for narrow layouts that also allow compare-to, which is where
      // onScreen hides the top bar's own compare icon. The second icon toggles the same
      // comparisonRangeActions menu, anchored to the action bar, and is enabled according to
      // shouldShowComparisonOption.
      if (shouldShowPhoneOrPortraitUi) {
        setSecondActionIcon(
            R.drawable.icon_compare_24,
            ResourceString(R.string.compare_report_label),
            state.shouldShowComparisonOption
        ) {
          comparisonRangeActions.toggle(this)
        }
      } else {
        hideSecondActionIcon()
      }
    }
  }

  /**
   * Update SalesReportRecycler with data from [WithSalesReport]
   */
  private fun updateSalesReportRecycler(
    screen: SalesReportScreen,
    salesReport: WithSalesReport,
    reportChoice: ReportConfig,
    uiSelections: UiSelectionState,
    uiDisplayConfig: UiDisplayState,
    shouldShowPhoneOrPortraitUi: Boolean
  ) {
    // The list is built from scratch on each rendering, and its order is the on-screen order: top
    // section, optional chart, payment methods, top items, then categories. A section adds nothing
    // when its part of the report is absent.
    val rowList = mutableListOf<SalesReportRow>()
    addTopSection(
        screen = screen,
        rowList = rowList,
        salesReport = salesReport,
        topSectionState = uiSelections.topSectionState,
        showSalesOverview = uiDisplayConfig.showSalesOverview,
        isPhoneOrPortrait = shouldShowPhoneOrPortraitUi
    )
    // Charts are gated by this screen flag first and then, inside addChartRows, by whether the
    // chart report is a WithSalesChartReport.
    if (screen.showSalesCharts) {
      addChartRows(
          rowList = rowList,
          chartReportChoice = reportChoice,
          salesSummaryReport = salesReport.salesSummaryReport,
          salesChartReport = salesReport.salesChartReport,
          chartSalesSelection = uiSelections.chartSalesSelection
      )
    }
    addPaymentMethodRows(
        screen,
        rowList,
        salesReport.paymentMethodsReport,
        shouldShowPhoneOrPortraitUi
    )
    addItemRows(
        screen,
        rowList,
        salesReport.topItemsReport,
        uiSelections.itemGrossCountSelection,
        isPhoneOrPortrait = shouldShowPhoneOrPortraitUi,
        itemViewCount = uiSelections.itemViewCount,
        itemsWithVariationsShown = uiSelections.itemsWithVariationsShown
    )
    // A null display info makes addCategoryRows add no category section at all.
    val categorySectionDisplayInfo =
      salesReport.categorySectionDisplayInfo
    addCategoryRows(
        screen,
        rowList,
        categorySectionDisplayInfo,
        uiSelections.categoryGrossCountSelection,
        shouldShowPhoneOrPortraitUi,
        uiSelections.categoryViewCount,
        uiSelections.categoriesWithItemsShown
    )

    // The new list replaces the Recycler's data. Setting extraItem to Unit keeps the trailing
    // spacer registered in init below the last row.
    salesReportRecycler.update {
      data = rowList.toDataSource()
      extraItem = Unit
    }
  }

  /**
   * Adds the first section: one header row, whose kind depends on the overview flag and the
   * layout, followed by either the overview rows or the detail rows chosen by topSectionState. If
   * the overview is allowed on a narrow layout, the header gets an image button that opens
   * overviewDetailsActions. If it is allowed on a wide layout, it gets a text button labelled from
   * topSectionState.buttonRes that sends ToggleOverviewDetails. Otherwise the header is plain.
   * Both buttons lead to ToggleOverviewDetails, either directly or through the popup's single
   * action.
   */
  private fun addTopSection(
    screen: SalesReportScreen,
    rowList: MutableList<SalesReportRow>,
    salesReport: WithSalesReport,
    topSectionState: TopSectionState,
    showSalesOverview: Boolean,
    isPhoneOrPortrait: Boolean
  ) {
    val topSectionTitle = res.getString(topSectionState.titleRes)
    rowList.add(
        if (showSalesOverview) {
          if (isPhoneOrPortrait) {
            SectionHeaderWithImageButtonRow(
                title = topSectionTitle,
                contentDescription = res.getString(
                    R.string.sales_report_summary_overflow_options_button_content_description
                )
            ) { buttonView ->
              showSummaryOverviewDetailsBottomSheetDialog(buttonView)
            }
          } else {
            SectionHeaderWithButtonRow(
                title = topSectionTitle,
                buttonText = res.getString(
                    topSectionState.buttonRes
                )
            ) {
              screen.onEvent(ToggleOverviewDetails)
            }
          }
        } else {
          SectionHeaderRow(topSectionTitle)
        }
    )

    // The when covers both TopSectionState values, so each call adds exactly one of the two
    // content blocks after the header.
    when (topSectionState) {
      TopSectionState.SALES_OVERVIEW ->
        rowList.addAll(
            salesReport.salesSummaryReport.salesOverviewRows(
                compactNumberFormatter,
                compactMoneyFormatter,
                percentageChangeFormatter
            )
        )

      TopSectionState.SALES_DETAILS -> {
        // Narrow layouts use truncated rows built from salesSummary alone, without the percentage
        // change formatter. Wide layouts use full rows built from the whole summary report, with
        // percentage changes. The result is copied into a mutable list so that discount rows can
        // be inserted into it.
        val salesDetailRows = (if (isPhoneOrPortrait) {
          salesReport.salesSummaryReport.salesSummary.truncatedSalesDetailsRows(
              fullMoneyFormatter,
              giftCardSettings,
              features
          )
        } else {
          salesReport.salesSummaryReport.salesDetailsRows(
              fullMoneyFormatter,
              percentageChangeFormatter,
              giftCardSettings,
              features
          )
        }).toMutableList()

        // This must run before the rows are appended to rowList, because it inserts discount
        // sub-rows at a position it finds inside salesDetailRows.
        addDiscountRows(
            salesDetailRows,
            salesReport.discountsReport,
            isPhoneOrPortrait
        )

        rowList += salesDetailRows
      }
    }
  }

  /**
   * Toggles the overview popup anchored at the tapped image button; updateActions sets
   * overviewDetailsActions before the row that calls this is built.
   */
  private fun showSummaryOverviewDetailsBottomSheetDialog(buttonView: View) {
    overviewDetailsActions.toggle(buttonView)
  }

  /**
   * Adds nothing unless the chart report is a WithSalesChartReport. Otherwise it adds a header
   * titled from the chart type selection, with an image button that toggles chartActions. It then
   * adds one SalesChartRow carrying the report config, the comparison config derived with the
   * current locale, both reports and the selected sales type.
   */
  private fun addChartRows(
    rowList: MutableList<SalesReportRow>,
    chartReportChoice: ReportConfig,
    salesSummaryReport: WithSalesSummaryReport,
    salesChartReport: SalesChartReport,
    chartSalesSelection: ChartSalesSelection
  ) {
    if (salesChartReport is WithSalesChartReport) {
      val title = chartReportChoice.chartTitle(res, chartSalesSelection)
      rowList.add(
          SectionHeaderWithImageButtonRow(
              title = title,
              contentDescription = res.getString(
                  R.string.sales_report_sales_chart_overflow_options_button_content_description
              )
          ) {
            chartActions.toggle(it)
          }
      )
      rowList.add(
          SalesChartRow(
              chartReportChoice,
              chartReportChoice.comparisonConfig(localeProvider),
              salesSummaryReport,
              salesChartReport,
              chartSalesSelection
          )
      )
    }
  }

  /**
   * Inserts one sub-row per discount directly beneath the discounts and comps row, in the order of
   * salesDiscountsReport.discounts. The anchor row is found by comparing each row's name with ==
   * against a ResourceString of the discounts and comps title; if none matches, the method throws
   * IllegalArgumentException. Example: with the anchor at index 3 and two discounts, they land at
   * 4 and 5, and the former row 4 moves to 6. A report that is not a WithSalesDiscountsReport
   * leaves the list unchanged, and an empty discounts list inserts nothing.
   */
  private fun addDiscountRows(
    salesDetailRows: MutableList<SalesDetailsRow>,
    salesDiscountsReport: SalesDiscountsReport,
    truncatedRows: Boolean
  ) {
    if (salesDiscountsReport is WithSalesDiscountsReport) {
      val discountsAndCompTitle = ResourceString(R.string.sales_report_details_discounts_and_comps)
      // takeIf turns the -1 that indexOfFirst returns on no match into null, which sends control
      // to the throwing elvis branch.
      val discountsInsertionRow = salesDetailRows
          .indexOfFirst { salesDetailsRow -> salesDetailsRow.name == discountsAndCompTitle }.takeIf { it >= 0 }
          ?: throw IllegalArgumentException("There should be a sales details row for discounts")

      // Names go through nameOrTranslationTypeFormatter and amounts through the full money
      // formatter; none of these rows is bold.
      val discountDetailsRows =
        salesDiscountsReport.discounts
            .map { discount ->
              if (truncatedRows) {
                // The wide and narrow rows differ only in type and the count column, and both are
                // drawn as sub-rows under the discounts title.
                SalesDetailsRow.TruncatedSalesDetailsRow(
                    name = FixedText(nameOrTranslationTypeFormatter.formatName(discount.name)),
                    money = fullMoneyFormatter.format(discount.discountMoney).toString(),
                    bold = false,
                    subRow = true
                )
              } else {
                // subValue is an empty string here, so the column that holds the count on item
                // rows stays blank for discounts.
                SalesDetailsRow.FullSalesDetailsRow(
                    name = FixedText(nameOrTranslationTypeFormatter.formatName(discount.name)),
                    money = fullMoneyFormatter.format(discount.discountMoney).toString(),
                    bold = false,
                    subValue = "",
                    subRow = true
                )
              }
            }

      // Inserting at anchor plus one keeps the discounts title above its discounts and pushes the
      // later detail rows down.
      salesDetailRows.addAll(discountsInsertionRow + 1, discountDetailsRows)
    }
  }

  /**
   * Builds the three chart menu entries in a fixed order: gross sales, net sales, sales count.
   * Each entry only sends SelectChartSalesType to the given screen; the chart title and row change
   * on a later rendering.
   */
  private fun getChartActions(chartScreen: SalesReportScreen) =
    listOf(
        PopupAction(
            title = res.getString(R.string.sales_report_chart_type_gross_sales),
            action = { chartScreen.onEvent(SelectChartSalesType(ChartSalesSelection.GROSS_SALES)) },
        ),
        PopupAction(
            title = res.getString(R.string.sales_report_chart_type_net_sales),
            action = { chartScreen.onEvent(SelectChartSalesType(ChartSalesSelection.NET_SALES)) },
        ),
        PopupAction(
            title = res.getString(R.string.sales_report_chart_type_sales_count),
            action = { chartScreen.onEvent(SelectChartSalesType(ChartSalesSelection.SALES_COUNT)) },
        )
    )

  /**
   * Adds the top items section when the report is a WithSalesTopItemsReport. The section has a
   * header (with an overflow button only when topItemsActions is non-null), then a column header
   * row or a gross/count tab toggle, then up to itemViewCount.count item rows. Each item row
   * carries a handler that sends ToggleShowingVariationsForItem with its index, and an expanded
   * item is followed by its sub-items as sub-rows.
   */
  private fun addItemRows(
    screen: SalesReportScreen,
    rowList: MutableList<SalesReportRow>,
    topItemsReport: SalesTopItemsReport,
    grossCountSelection: GrossCountSelection,
    isPhoneOrPortrait: Boolean,
    itemViewCount: ViewCount,
    itemsWithVariationsShown: Set<Int>
  ) {
    if (topItemsReport is WithSalesTopItemsReport) {
      val itemsHeading = res.getString(R.string.sales_report_top_items_header_uppercase)
      val itemsHeadingButtonContentDescription =
        res.getString(R.string.sales_report_top_items_overflow_options_button_content_description)
      rowList.add(
          topItemsActions?.let {
            // The lambda reads topItemsActions again when tapped, so it toggles whatever menu the
            // latest updateActions built.
            SectionHeaderWithImageButtonRow(itemsHeading, itemsHeadingButtonContentDescription) { buttonView ->
              topItemsActions?.toggle(buttonView)
            }
          } ?: SectionHeaderRow(itemsHeading)
      )

      // Wide rows show both the count and the gross amount, so they get item, count and gross
      // column labels. Narrow rows show only one value, so they get a gross/count toggle instead.
      // The first tab is gross and counts as selected only when the selection is GROSS.
      if (!isPhoneOrPortrait) {
        rowList.add(
            SubsectionHeaderRow(
                label1 = res.getString(R.string.sales_report_header_item_uppercase),
                label2 = res.getString(R.string.sales_report_header_count_uppercase),
                label3 = res.getString(R.string.sales_report_header_gross_uppercase),
            )
        )
      } else {
        rowList.add(
            TwoTabToggleRow(
              tab1Label = res.getString(R.string.sales_report_header_gross),
              tab2Label = res.getString(R.string.sales_report_header_count),
              tab1Selected = grossCountSelection == GrossCountSelection.GROSS,
              tab1ClickHandler = { screen.onEvent(SelectItemGrossCountTab(GrossCountSelection.GROSS)) },
              tab2ClickHandler = { screen.onEvent(SelectItemGrossCountTab(GrossCountSelection.COUNT)) }
            )
        )
      }

      // The index is the item's position in topItems. It is both the key in
      // itemsWithVariationsShown and the payload of ToggleShowingVariationsForItem, so the two must
      // agree.
      topItemsReport.topItems.take(itemViewCount.count).forEachIndexed { index, salesItem ->
        addSalesItemRow(
            rowList, salesItem,
            grossCountSelection = grossCountSelection,
            isPhoneOrPortrait = isPhoneOrPortrait,
            isSubRow = false,
            hasSubRows = salesItem.subItems.isNotEmpty(),
            showingSubRows = itemsWithVariationsShown.contains(index)
        ) {
          screen.onEvent(ToggleShowingVariationsForItem(index))
        }
        // Sub-items get a no-op click handler and hasSubRows set to false, so expansion goes only
        // one level deep.
        if (itemsWithVariationsShown.contains(index)) {
          salesItem.subItems.forEach { subItem ->
            addSalesItemRow(
                rowList = rowList,
                salesItem = subItem,
                grossCountSelection = grossCountSelection,
                isPhoneOrPortrait = isPhoneOrPortrait,
                isSubRow = true,
                hasSubRows = false,
                showingSubRows = false
            ) {}
          }
        }
      }
    }
  }

  /**
   * Mirrors addItemRows for categories, with three differences. The section is skipped when the
   * display info is null rather than by report type. The wide column label comes from
   * categoryColumnHeader. Top-level names go through getSalesItemName so that empty category names
   * can read as other categories. Tab clicks send SelectCategoryAmountCountTab, and row clicks
   * send ToggleShowingItemsForCategory with the row index.
   */
  private fun addCategoryRows(
    screen: SalesReportScreen,
    rowList: MutableList<SalesReportRow>,
    categorySectionDisplayInfo: CategorySectionDisplayInfo?,
    grossCountSelection: GrossCountSelection,
    isPhoneOrPortrait: Boolean,
    categoryViewCount: ViewCount,
    categoriesWithItemsShown: Set<Int>
  ) {
    if (categorySectionDisplayInfo != null) {
      val categoriesHeading = res.getString(R.string.sales_report_top_categories_header_uppercase)
      val categoriesHeadingButton =
        res.getString(R.string.sales_report_top_categories_overflow_options_button_content_description)
      rowList.add(
          topCategoriesActions?.let {
            SectionHeaderWithImageButtonRow(
                categoriesHeading, categoriesHeadingButton
            ) { buttonView -> topCategoriesActions?.toggle(buttonView) }
          } ?: SectionHeaderRow(categoriesHeading)
      )

      if (!isPhoneOrPortrait) {
        rowList.add(
            SubsectionHeaderRow(
                label1 = res.getString(categorySectionDisplayInfo.categoryColumnHeader),
                label2 = res.getString(R.string.sales_report_header_count_uppercase),
                label3 = res.getString(R.string.sales_report_header_gross_uppercase)
            )
        )
      } else {
        rowList.add(
            TwoTabToggleRow(
              tab1Label = res.getString(R.string.sales_report_header_gross),
              tab2Label = res.getString(R.string.sales_report_header_count),
              tab1Selected = grossCountSelection == GrossCountSelection.GROSS,
              tab1ClickHandler = { screen.onEvent(SelectCategoryAmountCountTab(GrossCountSelection.GROSS)) },
              tab2ClickHandler = { screen.onEvent(SelectCategoryAmountCountTab(GrossCountSelection.COUNT)) }
            )
        )
      }

      // The index is the position in categoryItemsList. It keys categoriesWithItemsShown and
      // ToggleShowingItemsForCategory.
      categorySectionDisplayInfo.categoryItemsList.take(categoryViewCount.count).forEachIndexed { index, salesItem ->
        addSalesItemRow(
            rowList, salesItem,
            salesItemName = getSalesItemName(
                salesItem,
                categorySectionDisplayInfo.displayEmptyNameAsOtherCategories
            ),
            grossCountSelection = grossCountSelection,
            isPhoneOrPortrait = isPhoneOrPortrait,
            isSubRow = false,
            hasSubRows = salesItem.subItems.isNotEmpty(),
            showingSubRows = categoriesWithItemsShown.contains(index)
        ) {
          screen.onEvent(ToggleShowingItemsForCategory(index))
        }
        // Items inside an expanded category take the default formatted name rather than
        // getSalesItemName, so the other categories label applies only to top-level rows.
        if (categoriesWithItemsShown.contains(index)) {
          salesItem.subItems.forEach { subItem ->
            addSalesItemRow(
                rowList = rowList,
                salesItem = subItem,
                grossCountSelection = grossCountSelection,
                isPhoneOrPortrait = isPhoneOrPortrait,
                isSubRow = true,
                hasSubRows = false,
                showingSubRows = false
            ) {}
          }
        }
      }
    }
  }

  /**
   * Returns the localized other categories label only when the flag is set and the raw name string
   * is null or empty; in every other case it returns formatName of the name. Example: with the
   * flag set, an item with an empty name shows the label, while with the flag cleared the same
   * item goes through formatName.
   */
  private fun getSalesItemName(salesItem: SalesItem, displayEmptyNameAsOtherCategories: Boolean): String {
    return if (displayEmptyNameAsOtherCategories) {
      val name = salesItem.name.name
      if (name.isNullOrEmpty()) {
        res.getString(R.string.sales_report_other_categories_row_name)
      } else {
        nameOrTranslationTypeFormatter.formatName(salesItem.name)
      }
    } else {
      nameOrTranslationTypeFormatter.formatName(salesItem.name)
    }
  }

  /**
   * Appends one SalesDetailsRow for a sales item. Wide layouts show gross sales as the money value
   * and the formatted count as the sub value. Narrow layouts show a single value: gross sales when
   * the selection is GROSS, the formatted count otherwise. salesItemName defaults to the formatted
   * item name, and only top-level category rows pass their own. The casts give both branches the
   * common SalesDetailsRow type.
   */
  private fun addSalesItemRow(
    rowList: MutableList<SalesReportRow>,
    salesItem: SalesItem,
    salesItemName: String = nameOrTranslationTypeFormatter.formatName(salesItem.name),
    grossCountSelection: GrossCountSelection,
    isPhoneOrPortrait: Boolean,
    isSubRow: Boolean,
    hasSubRows: Boolean,
    showingSubRows: Boolean,
    clickHandler: (View) -> Unit
  ) {
    val salesDetailsRow = if (!isPhoneOrPortrait) {
      SalesDetailsRow.FullSalesDetailsRow(
          name = FixedText(salesItemName),
          money = fullMoneyFormatter.format(salesItem.grossSales).toString(),
          bold = false,
          subValue = fullNumberFormatter.format(salesItem.count).toString(),
          subRow = isSubRow,
          hasSubRows = hasSubRows,
          showingSubRows = showingSubRows,
          clickHandler = clickHandler
      ) as SalesDetailsRow
    } else {
      SalesDetailsRow.TruncatedSalesDetailsRow(
          name = FixedText(salesItemName),
          money =
          if (grossCountSelection == GrossCountSelection.GROSS) {
            fullMoneyFormatter.format(salesItem.grossSales).toString()
          } else {
            fullNumberFormatter.format(salesItem.count).toString()
          },
          bold = false,
          subRow = isSubRow,
          hasSubRows = hasSubRows,
          showingSubRows = showingSubRows,
          clickHandler = clickHandler
      ) as SalesDetailsRow
    }

    rowList.add(salesDetailsRow)
  }

  /**
   * Counts how many of the first visibleRowCount indices appear in shownRows, ignoring expanded
   * indices of rows that are not displayed. Example: shownRows {0, 2, 7} with visibleRowCount 5
   * gives 2, because 7 is not on screen. A visibleRowCount of zero or less gives 0.
   */
  private fun visibleExpandedRowCount(
    shownRows: Set<Int>,
    visibleRowCount: Int
  ) = (0 until visibleRowCount).count { it in shownRows }

  /**
   * Builds the top items overflow menu in this order: expand all, collapse all, the other view
   * count choices, then view in dashboard. Example: with 12 items, a view count whose count is 5
   * and items 1 and 8 expanded, visibleRowCount is 5 and expandedRowCount is 1, so both expand all
   * and collapse all are offered. The dashboard entry is always appended, so the list is never
   * empty and a PopupActions is returned.
   */
  private fun getItemActions(
    screen: SalesReportScreen,
    isPhoneOrPortrait: Boolean,
    uiSelections: UiSelectionState,
    rowCount: Int
  ): PopupActions? {
    // Collapse all is only added when a minimum of 1 row is expanded
    // Expand all is only added when a minimum of 1 row is collapsed
    val actions = mutableListOf<PopupAction>()
    val currentViewCount = uiSelections.itemViewCount
    // minOf keeps the visible count within the list: 3 items with a view count whose count is 10
    // give 3.
    val visibleRowCount = minOf(rowCount, currentViewCount.count)
    val expandedRowCount = visibleExpandedRowCount(uiSelections.itemsWithVariationsShown, visibleRowCount)
    // Expand all needs at least one visible row that is not yet expanded; collapse all, below,
    // needs at least one visible row that is expanded.
    if (visibleRowCount > 0 && expandedRowCount < visibleRowCount) {
      actions += PopupAction(
          title = res.getString(R.string.sales_report_view_expand_item_details),
          action = { screen.onEvent(ExpandAllItems) }
      )
    }

    if (visibleRowCount > 0 && expandedRowCount > 0) {
      actions += PopupAction(
          title = res.getString(R.string.sales_report_view_collapse_item_details),
          action = { screen.onEvent(CollapseAllItems) }
      )
    }

    // A view count is offered when it differs from the current one and the row count is strictly
    // greater than its threshold from getPopupActionThreshold. When rowCount is at most
    // VIEW_COUNT_FIVE.count, neither FIVE nor TEN is offered.
    val viewCountActions = SalesReportState.ViewCount.values().toList().mapNotNull {
      if (it != currentViewCount && rowCount > it.getPopupActionThreshold()) {
        it
      } else {
        null
      }
    }.map {
      PopupAction(
          title = res.getString(it.actionDescription),
          action = { screen.onEvent(ChangeItemViewCount(it)) }
      )
    }
    actions += viewCountActions
    // Logs the dashboard view for items before opening the dashboard link for items.
    actions += PopupAction(
        title = res.getString(R.string.sales_report_view_in_dashboard),
        action = {
          salesReportAnalytics.logViewedInDashboard(
              itemOrCategory = SalesReportState.ItemOrCategory.Item
          )
          dashboardUrlLauncher.open(
              itemOrCategory = SalesReportState.ItemOrCategory.Item
          )
        }
    )
    return if (actions.isNotEmpty()) {
      PopupActions(res, view.context, actions, isPhoneOrPortrait)
    } else {
      null
    }
  }

  /**
   * Builds the same menu layout as getItemActions, from categoryViewCount and
   * categoriesWithItemsShown. Expand all appears when fewer visible categories are expanded than
   * are shown, and collapse all when any visible one is expanded; both also require a positive
   * rowCount. The view count choices and the dashboard entry follow as for items, with Category
   * passed to analytics and to the launcher.
   */
  private fun getCategoryActions(
    screen: SalesReportScreen,
    isPhoneOrPortrait: Boolean,
    uiSelections: UiSelectionState,
    rowCount: Int
  ): PopupActions? {
    // Collapse all is only added when at least 1 row is expanded
    // Expand all is only added when a minimum of 1 row is collapsed
    val actions = mutableListOf<PopupAction>()
    val currentViewCount = uiSelections.categoryViewCount
    val visibleRowCount = minOf(rowCount, currentViewCount.count)
    val expandedRowCount = visibleExpandedRowCount(uiSelections.categoriesWithItemsShown, visibleRowCount)
    if (rowCount > 0 && expandedRowCount < visibleRowCount) {
      actions += PopupAction(
          title = res.getString(R.string.sales_report_view_expand_category_details),
          action = { screen.onEvent(ExpandAllCategories) }
      )
    }

    if (rowCount > 0 && expandedRowCount > 0) {
      actions += PopupAction(
          title = res.getString(R.string.sales_report_view_collapse_category_details),
          action = { screen.onEvent(CollapseAllCategories) }
      )
    }

    val viewCountActions = SalesReportState.ViewCount.values().toList().mapNotNull {
      if (it != currentViewCount && rowCount > it.getPopupActionThreshold()) {
        it
      } else {
        null
      }
    }.map {
      PopupAction(
          title = res.getString(it.actionDescription),
          action = { screen.onEvent(ChangeCategoryViewCount(it)) }
      )
    }
    actions += viewCountActions
    actions += PopupAction(
        title = res.getString(R.string.sales_report_view_in_dashboard),
        action = {
          salesReportAnalytics.logViewedInDashboard(
              itemOrCategory = SalesReportState.ItemOrCategory.Category
          )
          dashboardUrlLauncher.open(
              SalesReportState.ItemOrCategory.Category
          )
        }
    )
    return if (actions.isNotEmpty()) {
      PopupActions(res, view.context, actions, isPhoneOrPortrait)
    } else {
      null
    }
  }

  /**
   * Returns the row count that must be exceeded before a view count is offered in the menus: FIVE
   * and TEN share VIEW_COUNT_FIVE.count, and ALL uses VIEW_COUNT_TEN.count. The when has no else
   * branch, so a new ViewCount value will not compile until it is handled here.
   */
  private fun ViewCount.getPopupActionThreshold(): Int {
    return when (this) {
      ViewCount.VIEW_COUNT_FIVE, ViewCount.VIEW_COUNT_TEN -> ViewCount.VIEW_COUNT_FIVE.count
      ViewCount.VIEW_COUNT_ALL -> ViewCount.VIEW_COUNT_TEN.count
    }
  }

  /**
   * Adds the payment methods section only for a WithSalesPaymentMethodsReport, in a fixed order:
   * header, total collected, one row per method in report order, an optional fees row, and the net
   * total last.
   */
  private fun addPaymentMethodRows(
    screen: SalesReportScreen,
    rowList: MutableList<SalesReportRow>,
    paymentMethodsReport: SalesPaymentMethodsReport,
    isPhoneOrPortrait: Boolean
  ) {
    if (paymentMethodsReport is WithSalesPaymentMethodsReport) {
      rowList += SectionHeaderWithButtonRow(
          res.getString(R.string.sales_report_payment_methods_header_uppercase),
          ""
      )
      rowList += PaymentMethodTotalRow(
          name = res.getString(R.string.sales_report_payment_method_total_collected),
          sales = fullMoneyFormatter.format(paymentMethodsReport.totalCollectedMoney).toString()
      )

      // Each method row shows the payment method's title and colour, its percentage and its net
      // collected amount. Narrow layouts use the truncated row type, whose binding in init gets no
      // percentage formatter, while the wide binding does.
      paymentMethodsReport.paymentMethods.forEach {
        if (isPhoneOrPortrait) {
          rowList += TruncatedPaymentMethodRow(
              res.getString(it.paymentMethod.title),
              it.percentage,
              fullMoneyFormatter.format(it.netCollected).toString(),
              it.paymentMethod.colorResId
          )
        } else {
          rowList += PaymentMethodRow(
              res.getString(it.paymentMethod.title),
              it.percentage,
              fullMoneyFormatter.format(it.netCollected).toString(),
              it.paymentMethod.colorResId
          )
        }
      }

      // A null fees value adds no row. When the screen allows the fees link, the fees row is
      // clickable and sends ViewFeesNote; otherwise it is a plain total row with the same label
      // and amount.
      paymentMethodsReport.fees?.let {
        rowList += if (screen.showFeesLink) {
          FeesRow(
              name = res.getString(R.string.sales_report_payment_method_fees),
              amount = fullMoneyFormatter.format(it).toString(),
              clickHandler = {
                screen.onEvent(ViewFeesNote)
              }
          )
        } else {
          PaymentMethodTotalRow(
              name = res.getString(R.string.sales_report_payment_method_fees),
              sales = fullMoneyFormatter.format(it).toString()
          )
        }
      }

      rowList += PaymentMethodTotalRow(
          name = res.getString(R.string.sales_report_payment_method_net_total),
          sales = fullMoneyFormatter.format(paymentMethodsReport.netTotalMoney).toString()
      )
    }
  }

  /**
   * Rebuilds every popup menu from the current rendering, so that each action sends events to this
   * screen and reflects the current selections. The comparison menu lists each possible comparison
   * range for the current range selection, with its description. The overview menu has one entry
   * labelled from topSectionState.buttonRes and always gets true as its last argument. The item
   * and category menus depend on the report's item and category counts.
   */
  private fun updateActions(
    screen: SalesReportScreen,
    reportChoice: ReportConfig,
    salesReport: WithSalesReport,
    uiSelections: UiSelectionState,
    context: Context,
    isPhoneOrPortrait: Boolean
  ) {
    comparisonRangeActions = PopupActions(
        res,
        context,
        reportChoice.rangeSelection.possibleComparisonRanges
            .map {
              PopupAction(
                  title = it.description(res),
                  action = { screen.onEvent(SelectComparisonRange(it)) }
              )
            },
        isPhoneOrPortrait
    )

    overviewDetailsActions = PopupActions(
        res, context,
        listOf(
            PopupAction(
                title = res.getString(uiSelections.topSectionState.buttonRes),
                action = { screen.onEvent(ToggleOverviewDetails) }
            )
        ),
        true
    )

    chartActions = PopupActions(res, context, getChartActions(screen), isPhoneOrPortrait)

    topItemsActions = getItemActions(
        screen,
        isPhoneOrPortrait,
        uiSelections,
        salesReport.itemCount
    )

    topCategoriesActions = getCategoryActions(
        screen,
        isPhoneOrPortrait,
        uiSelections,
        salesReport.categoryCount
    )
  }

  /**
   * Applies one rendering. Listeners are set again each time so that their lambdas capture this
   * screen. Narrow layouts hide the top bar compare and customize icons and leave comparison to
   * the action bar. Wide layouts show the customize icon and, depending on showCompareTo, either
   * the compare icon or its spacer.
   */
  private fun onScreen(
    screen: SalesReportScreen,
    isPhoneOrPortrait: Boolean,
    shouldTruncate10Inches: Boolean
  ) {
    // Reset before anything else, so a selected mark from an earlier moment does not persist into
    // this rendering.
    comparisonRangeIcon.isSelected = false

    if (isPhoneOrPortrait) {
      topBarTitleLabel.setTextColor(res.getColor(R.color.sales_report_top_bar_title_text_color))

      setComparisonRangeIconVisibility(ComparisonIconState.GONE)
      Views.setGone(customizeReportIcon)
    } else {
      topBarTitleLabel.setTextColor(res.getColor(com.squareup.noho.R.color.noho_label_default))

      if (screen.uiDisplayState.showCompareTo) {
        setComparisonRangeIconVisibility(ComparisonIconState.VISIBLE)
      } else {
        setComparisonRangeIconVisibility(ComparisonIconState.SPACER)
      }

      Views.setVisible(customizeReportIcon)
      customizeReportIcon.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          screen.onEvent(CustomizeReport)
        }
      })
    }

    // Tapping the title area opens customization in every layout, not only where the customize
    // icon is shown.
    topBarTitleContainer.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        screen.onEvent(CustomizeReport)
      }
    })

    // The quick range handler sends the chosen range together with today's date from
    // getCurrentDate, read when the range is tapped rather than when the screen is rendered.
    if (screen.uiDisplayState.showQuickDateSelections) {
      Views.setVisible(rangeSelectionRow)
      rangeSelectionRow.setRangeSelectionHandler {
        screen.onEvent(SelectPredefinedRange(it, getCurrentDate()))
      }
    } else {
      Views.setGone(rangeSelectionRow)
    }

    // The empty view's button opens customization and the failure view's button reloads; both are
    // set whichever child the animator ends up showing.
    reportDetailsEmptyMessageView.setPrimaryButtonOnClickListener(
        Debouncers.debounceRunnable { screen.onEvent(CustomizeReport) }
    )

    reportDetailsFailureMessageView.setPrimaryButtonOnClickListener(
        Debouncers.debounceRunnable { screen.onEvent(ReloadReport) }
    )

    val state = screen.state
    // The compare icon goes to the action bar only on narrow layouts that allow compare-to, and
    // the back arrow follows the under-10-inch narrow check.
    configureActionBar(
        screen = screen,
        shouldShowPhoneOrPortraitUi = isPhoneOrPortrait && screen.uiDisplayState.showCompareTo,
        shouldShowBackArrow = shouldTruncate10Inches,
        state = state
    )

    // The title, subtitle and selected quick range come from the report config, which is read in
    // every state, including loading and failure. The subtitle also depends on whether employee
    // management is enabled.
    topBarTitleLabel.text = state.reportConfig.title(localTimeFormatter, res, localeProvider)
    topBarSubtitleLabel.text = state.reportConfig.configDescription(
        res, localeProvider, localTimeFormatter, employeeManagement.isEnabled()
    )
    rangeSelectionRow.setSelectedTime(state.reportConfig.rangeSelection)

    // The icon is disabled when comparison is not offered, and a listener is attached only when it
    // is; that listener toggles the comparison menu anchored at the icon.
    comparisonRangeIcon.isEnabled = state.shouldShowComparisonOption
    if (state.shouldShowComparisonOption) {
      comparisonRangeIcon.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          comparisonRangeActions.toggle(v as ImageView)
        }
      })
    }

    // Menus and rows are updated only when the state has a sales report; otherwise the Recycler
    // keeps whatever rows it last had. updateActions must come first, because the row builders
    // read topItemsActions and topCategoriesActions.
    state.withSalesReport?.let {
      updateActions(
          screen = screen,
          reportChoice = state.reportConfig,
          salesReport = it,
          uiSelections = state.uiSelectionState,
          context = view.context,
          isPhoneOrPortrait = isPhoneOrPortrait
      )
      updateSalesReportRecycler(
          screen = screen,
          salesReport = it,
          reportChoice = state.reportConfig,
          uiSelections = state.uiSelectionState,
          uiDisplayConfig = screen.uiDisplayState,
          shouldShowPhoneOrPortraitUi = isPhoneOrPortrait
      )
    }

    // The when lists the SalesReportState types without an else branch, so each state maps to
    // exactly one child. States that show a report map to the list, the initial and loading states
    // to the progress bar, and the empty and failed states to their message views.
    reportAnimator.setDisplayedChildById(
        when (state) {
          is ViewingReport, is ExportingReport, is CustomizingReport, is ViewingFeesNote -> R.id.sales_report_recycler_view
          is InitialState, is LoadingReport -> R.id.sales_report_progress_bar
          is EmptyReport -> R.id.sales_report_details_empty_message_view
          is NetworkFailure -> R.id.sales_report_details_failure_message_view
        }
    )

    // System back sends BackPress, the same event as the action bar's up button.
    view.setBackHandler { screen.onEvent(BackPress) }
  }

  /**
   * VISIBLE shows only the icon, SPACER only the spacer, and GONE hides both.
   */
  private fun setComparisonRangeIconVisibility(comparisonIconState: ComparisonIconState) {
    Views.setVisibleOrGone(comparisonRangeIcon, comparisonIconState == ComparisonIconState.VISIBLE)
    Views.setVisibleOrGone(comparisonRangeSpacer, comparisonIconState == ComparisonIconState.SPACER)
  }

  private enum class ComparisonIconState {
    VISIBLE, SPACER, GONE
  }

  /**
   * Today's date from the injected clock, passed along when a quick range is picked.
   */
  internal fun getCurrentDate(): LocalDate {
    return currentTime.localDate()
  }

  class Factory @Inject constructor(
    private val device: Device,
    @Main private val mainScheduler: Scheduler,
    private val percentageChangeFormatter: PercentageChangeFormatter,
    private val numberFormatter: Formatter<Number>,
    @CompactNumber private val compactNumberFormatter: Formatter<Number>,
    @AccountingFormat private val moneyFormatter: Formatter<Money>,
    @CompactAccountingFormat private val compactMoneyFormatter: Formatter<Money>,
    @CompactShorterAccountingFormat private val compactShorterMoneyFormatter: Formatter<Money>,
    private val localTimeFormatter: LocalTimeFormatter,
    private val currentTime: CurrentTime,
    private val recyclerFactory: RecyclerFactory,
    private val nameOrTranslationTypeFormatter: NameOrTranslationTypeFormatter,
    @WholeNumberPercentage private val wholeNumberPercentageFormatter: Formatter<Percentage>,
    private val employeeManagement: EmployeeManagement,
    private val res: Res,
    private val resources: Resources,
    private val settings: AccountStatusSettings,
    private val giftCardSettings: GiftCardSettings,
    private val salesReportAnalytics: RealSalesReportAnalytics,
    private val features: Features,
    private val localeProvider: Provider<Locale>,
    private val current24HourClockMode: Current24HourClockMode,
    private val backButtonConfig: SalesReportBackButtonConfig,
    private val dashboardUrlLauncher: DashboardUrlLauncher
  ) {
    /**
     * Each call makes a new runner bound to the given view; runners share only the injected
     * objects.
     */
    fun create(view: View): SalesReportLayoutRunner {
      return SalesReportLayoutRunner(
          view,
          device,
          mainScheduler,
          percentageChangeFormatter,
          numberFormatter,
          compactNumberFormatter,
          moneyFormatter,
          compactMoneyFormatter,
          compactShorterMoneyFormatter,
          localTimeFormatter,
          currentTime,
          recyclerFactory,
          nameOrTranslationTypeFormatter,
          wholeNumberPercentageFormatter,
          employeeManagement,
          res,
          resources,
          settings,
          giftCardSettings,
          salesReportAnalytics,
          features,
          localeProvider,
          current24HourClockMode,
          backButtonConfig,
          dashboardUrlLauncher
      )
    }
  }

  /**
   * Adopts the existing RecyclerView and registers one row binding per SalesReportRow type that
   * the section builders add, plus the trailing spacer item. Every row type added to the list
   * needs a binding registered here.
   */
  init {
    val rowList = view.findViewById<RecyclerView>(
        R.id.sales_report_recycler_view
    )

    salesReportRecycler = Recycler.adopt(
        rowList
    ) {
      // Both dispatchers come from the shared recycler factory.
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row {
        createSectionHeaderRow()
      }
      row {
        createSectionHeaderWithButtonRow()
      }
      row {
        createSectionHeaderWithImageButtonRow()
      }
      row {
        createSalesOverviewRow()
      }
      // Full and truncated detail rows have separate bindings, matching the two SalesDetailsRow
      // types built in addSalesItemRow and addDiscountRows.
      row {
        createSalesDetailsRow(resources)
      }
      row {
        createTruncatedSalesDetailsRow(resources)
      }
      // The chart binding receives its formatters, the clock mode, the locale provider and the
      // merchant's currency here; the currency is read once, when the runner is built.
      row {
        createSalesChartRow(
            localeProvider,
            localTimeFormatter,
            current24HourClockMode,
            fullMoneyFormatter,
            fullNumberFormatter,
            compactShorterMoneyFormatter,
            compactNumberFormatter,
            settings.merchantLocationSettings.currency,
            res
        )
      }
      row {
        createSubsectionHeaderRow()
      }
      row {
        createTwoTabToggleRow(res)
      }
      row {
        createPaymentMethodRow(wholeNumberPercentageFormatter)
      }
      row {
        createTruncatedPaymentMethodRow()
      }
      row {
        createPaymentMethodTotalRow()
      }
      row {
        createFeesRow()
      }
      // The spacer layout registered as the extra item, shown after the last row once
      // updateSalesReportRecycler sets extraItem.
      extraItem<Unit, View> {
        create(RowViewInflater(R.layout.sales_report_recycler_view_space))
      }
    }
  }
}
