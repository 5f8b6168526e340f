/*
 * Drives the sales report as a state machine: it restores or creates a SalesReportState, renders
 * it as body and dialog layers, and changes state on UI events and child workflow results. Loading
 * and initial states run a worker that fetches the report for the current config and replaces the
 * state with a viewing, empty or failure state. Customizing and exporting delegate to child
 * workflows whose results lead back to loading or viewing, and the fee note puts a dialog over the
 * report. Each render also reports to the parent whether a report is on screen. The state is saved
 * with toSnapshot and read back from a Parcel in initialState.
 */
package com.squareup.salesreport

import android.os.Parcel
import com.squareup.api.salesreport.DetailLevel
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.Companion.bodyScreen
import com.squareup.container.PosLayering.Companion.dialogStack
import com.squareup.customreport.data.NoSalesReport
import com.squareup.customreport.data.SalesReport
import com.squareup.customreport.data.SalesReportRepository
import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.WithSalesReport
import com.squareup.customreport.data.util.endDate
import com.squareup.customreport.data.util.startDate
import com.squareup.customreport.data.util.withAllDay
import com.squareup.feetutorial.FeeTutorial
import com.squareup.salesreport.FeeDetailDialogScreen.Event
import com.squareup.salesreport.SalesReportOutput.SHOW_FEE_TUTORIAL
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent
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
import com.squareup.salesreport.SalesReportState.CustomizingReport
import com.squareup.salesreport.SalesReportState.EmptyReport
import com.squareup.salesreport.SalesReportState.ExportingReport
import com.squareup.salesreport.SalesReportState.InitialState
import com.squareup.salesreport.SalesReportState.ItemOrCategory.Category
import com.squareup.salesreport.SalesReportState.ItemOrCategory.Item
import com.squareup.salesreport.SalesReportState.LoadingReport
import com.squareup.salesreport.SalesReportState.NetworkFailure
import com.squareup.salesreport.SalesReportState.TopSectionState
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_DETAILS
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_OVERVIEW
import com.squareup.salesreport.SalesReportState.ViewingFeesNote
import com.squareup.salesreport.SalesReportState.ViewingReport
import com.squareup.salesreport.analytics.SalesReportAnalytics
import com.squareup.salesreport.basic.BasicSalesReportConfigRepository
import com.squareup.salesreport.basic.NewBasicReportConfigFactory
import com.squareup.salesreport.customize.CustomizeReportInput
import com.squareup.salesreport.customize.CustomizeReportResult.ReportConfigChanged
import com.squareup.salesreport.customize.CustomizeReportResult.ReportConfigUnchanged
import com.squareup.salesreport.customize.CustomizeReportWorkflow
import com.squareup.salesreport.export.ExportReportProps
import com.squareup.salesreport.export.ExportReportWorkflow
import com.squareup.salesreport.util.categoryCount
import com.squareup.salesreport.util.defaultComparisonRange
import com.squareup.salesreport.util.itemCount
import com.squareup.salesreport.util.isComparisonEnabled
import com.squareup.salesreport.util.isOverviewEnabled
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SHOW_CP_PRICING_CHANGE
import com.squareup.time.CurrentTime
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate

/**
 * Flips the top section between overview and details; used by the ToggleOverviewDetails event.
 */
private fun TopSectionState.toggle() = when(this) {
  SALES_OVERVIEW -> SALES_DETAILS
  SALES_DETAILS -> SALES_OVERVIEW
}

/**
 * The detail level in the props decides which controls are enabled, how far back dates may go,
 * whether charts show, and whether customized configs are persisted, which happens only for Basic.
 */
class RealSalesReportWorkflow @Inject constructor(
  private val initialSalesReportStateProvider: InitialSalesReportStateProvider,
  private val basicSalesReportConfigRepository: BasicSalesReportConfigRepository,
  private val newBasicReportConfigFactory: NewBasicReportConfigFactory,
  private val customizeReportWorkflowProvider: Provider<CustomizeReportWorkflow>,
  private val exportReportWorkflowProvider: Provider<ExportReportWorkflow>,
  private val localeProvider: Provider<Locale>,
  private val salesReportRepository: SalesReportRepository,
  private val salesReportAnalytics: SalesReportAnalytics,
  private val currentTime: CurrentTime,
  private val features: Features,
  private val feeTutorial: FeeTutorial
) : StatefulWorkflow<SalesReportProps, SalesReportState, SalesReportOutput,
    Map<PosLayering, Screen<*, *>>>(), SalesReportWorkflow {

  /** Basic users can't load reporting data older than [MAXIMUM_NUMBERS_OF_DAY_BACK_BASIC_MODE] days. */
  private fun earliestSelectableDate(detailLevel: DetailLevel): LocalDate? {
    // Detailed has no lower bound and returns null; Basic returns the current local date minus 90
    // days.
    return when (detailLevel) {
      DetailLevel.Detailed -> null
      DetailLevel.Basic ->
        currentTime.localDate().minusDays(MAXIMUM_NUMBERS_OF_DAY_BACK_BASIC_MODE)
    }
  }

  override fun initialState(
    props: SalesReportProps,
    snapshot: Snapshot?
  ): SalesReportState {
    // A missing or zero-length snapshot falls through to the provider's default state for the
    // props' detail level; otherwise the bytes are parsed as a parcelled SalesReportState.
    return snapshot
        ?.bytes()
        ?.takeIf { it.size > 0 }
        ?.toByteArray()
        ?.let { byteArray ->
          Parcel.obtain()
              .run {
                unmarshall(byteArray, 0, byteArray.size)
                // unmarshall leaves the read position at the end of the data, so it must be
                // rewound before the state can be read.
                setDataPosition(0)
                // The !! throws if the parcel holds no state; the Parcel is recycled only after a
                // successful read.
                readParcelable<SalesReportState>(Snapshot::class.java.classLoader)!!
                    .also { recycle() }
              }
        }
        ?: initialSalesReportStateProvider.get(props.detailLevel)
  }

  /**
   * Recomputes the display flags from the props on every render, then picks the layers by state;
   * every branch shows the same report screen as the body.
   */
  override fun render(
    renderProps: SalesReportProps,
    renderState: SalesReportState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The first two flags, quick date selections and compare-to, both come from
    // isComparisonEnabled, the same as in toUiDisplayState.
    val uiDisplayState = UiDisplayState(
        renderProps.detailLevel.isComparisonEnabled(),
        renderProps.detailLevel.isComparisonEnabled(),
        renderProps.detailLevel.isOverviewEnabled(),
        earliestSelectableDate = earliestSelectableDate(renderProps.detailLevel)
    )

    renderState.verifyState(uiDisplayState.earliestSelectableDate)
    // Emits the viewing or not-viewing output to the parent; see outputWhetherViewingReport.
    context.outputWhetherViewingReport(renderState)

    // Charts are shown only for Detailed, and the fees link only when canShowFees allows it.
    val salesReportScreen = SalesReportScreen(
        renderState,
        uiDisplayState,
        context.getHandleSalesReportEvent(),
        showSalesCharts = renderProps.detailLevel == DetailLevel.Detailed,
        showFeesLink = canShowFees()
    ).asLegacyScreen()

    return when (renderState) {
      is LoadingReport, is InitialState -> {
        // Only the initial state logs the first load; a side effect with a fixed key runs once for
        // as long as it keeps being rendered.
        if (renderState is InitialState) {
          context.runningSideEffect("logInitialReportLoad") {
            salesReportAnalytics.logInitialReportLoad()
          }
        }
        // The fetch depends on the report config and on the props' showCategoryRollups flag.
        val worker = salesReportRepository.salesReport(
            renderState.reportConfig,
            renderProps.showCategoryRollups
        ).asWorker()
        // The key joins the config and the rollups flag, so a change to either starts a new fetch
        // in place of the old one, while an unchanged key keeps the running fetch across renders.
        context.runningWorker(
            worker,
            "${renderState.reportConfig} ${renderProps.showCategoryRollups}"
        ) { salesReportResult: Result<SalesReport> ->
          action {
            (state as? LoadingReport ?: state as? InitialState)?.run {
              // The result applies only while the state is still loading or initial, and is
              // dropped otherwise. Success with NoSalesReport gives EmptyReport, success with a
              // report gives ViewingReport, and failure gives NetworkFailure; each keeps the
              // config and the selection state.
              state = when (salesReportResult) {
                is Result.Success -> when (val salesReport = salesReportResult.result) {
                  is NoSalesReport -> EmptyReport(reportConfig, uiSelectionState)
                  is WithSalesReport ->
                    ViewingReport(
                        salesReport,
                        reportConfig,
                        uiSelectionState
                    )
                }
                is Result.Failure -> NetworkFailure(reportConfig, uiSelectionState)
              }
            }
          }
        }
        bodyScreen(salesReportScreen)
      }

      is EmptyReport, is NetworkFailure, is ViewingReport -> bodyScreen(salesReportScreen)

      is CustomizingReport -> {
        // The child gets the config stored when customizing began, which for Basic is the one
        // built by newBasicReportConfigFactory, together with the current display flags.
        val customizeReportInput =
          CustomizeReportInput(
              renderState.reportConfig,
              uiDisplayState
          )
        val customizeReportScreens = context.renderChild(customizeReportWorkflowProvider.get(),
            customizeReportInput, handler = { customizeReportResult ->
          action {
            (state as? CustomizingReport)?.let {
              when (customizeReportResult) {
                is ReportConfigChanged -> {
                  // Reset the comparison range to the default for the newly selected range.
                  val newConfig = customizeReportResult.reportConfig.copy(
                      comparisonRange = customizeReportResult.reportConfig.rangeSelection
                          .defaultComparisonRange
                  )

                  // Only Basic persists the new config; for Detailed the change lives only in the
                  // workflow state.
                  if (props.detailLevel == DetailLevel.Basic) {
                    basicSalesReportConfigRepository.set(newConfig)
                  }

                  // Logs the newly chosen config.
                  salesReportAnalytics.logCustomizeReport(newConfig)
                  // Moving to loading makes the next render start a fetch for the new config.
                  state = LoadingReport(newConfig, it.uiSelectionState)
                }

                is ReportConfigUnchanged -> {
                  // An unchanged result restores the state held when customizing began, without
                  // reloading.
                  state = it.previousState
                }
              }
            }
          }
        })

        // The child's layers are merged after the body, so for a layer present in both maps the
        // child's screen wins.
        bodyScreen(salesReportScreen) + customizeReportScreens
      }

      is ViewingFeesNote -> {
        // Both dialog events return to the state saved when the note opened; LearnMore also logs
        // and sends SHOW_FEE_TUTORIAL to the parent. An event that arrives after the state has
        // left ViewingFeesNote is ignored.
        val handleFeeDetailDialogEvent = context.eventHandler<Event> { event ->
          (this@eventHandler.state as? ViewingFeesNote)?.let {
            when (event) {
              is Event.Back -> {
                this@eventHandler.state = it.previousState
              }
              is Event.LearnMore -> {
                salesReportAnalytics.logFeesLearnMore()
                this@eventHandler.state = it.previousState
                setOutput(SHOW_FEE_TUTORIAL)
              }
            }
          }
        }
        val feeDetailDialog = FeeDetailDialogScreen(handleFeeDetailDialogEvent).toLegacyScreen()
        // The report stays as the body, with the fee dialog stacked on the dialog layer.
        dialogStack(salesReportScreen, dialog = feeDetailDialog)
      }

      is ExportingReport -> {
        val exportChild = ExportReportProps(renderState.salesReport, renderState.reportConfig)
        // Any output from the export child ends the export and returns to viewing the same report.
        // Here the body is merged after the child's map, so the report screen replaces any body
        // layer the child renders.
        context.renderChild(
            exportReportWorkflowProvider.get(),
            exportChild
        ) {
          action { (state as? ExportingReport)?.run { state = ViewingReport(salesReport, reportConfig, uiSelectionState) } }
        } + bodyScreen(salesReportScreen)
      }
    }
  }

  private fun RenderContext.outputWhetherViewingReport(state: SalesReportState) {
    // Viewing and empty reports count as viewing; every other state counts as not viewing.
    val output = when (state) {
      is ViewingReport, is EmptyReport -> SalesReportOutput.VIEWING_REPORT
      is InitialState, is LoadingReport, is NetworkFailure, is CustomizingReport,
      is ViewingFeesNote, is ExportingReport -> SalesReportOutput.NOT_VIEWING_REPORT
    }

    // The worker emits once and finishes, and its key is the output name. So the output is sent
    // again only when the status switches, not on every render.
    runningWorker(Worker.from {}, output.name) {
      action { setOutput(output) }
    }
  }

  /**
   * Customize, back, reload and preset-range events act from any state; the other events act only
   * while the state is ViewingReport and are ignored otherwise.
   */
  private fun RenderContext.getHandleSalesReportEvent(): (SalesReportEvent) -> Unit {
    return eventHandler<SalesReportEvent> { event ->
      when (event) {
        is CustomizeReport -> {
          // Basic users start from a config built by newBasicReportConfigFactory from the current
          // one; Detailed users edit the current config as it is.
          val reportConfig = if (props.detailLevel == DetailLevel.Basic) {
            newBasicReportConfigFactory.create(state.reportConfig)
          } else {
            state.reportConfig
          }

          // The current state is kept so that a ReportConfigUnchanged result can restore it.
          state = CustomizingReport(state, reportConfig, state.uiSelectionState)
        }

        is BackPress -> { setOutput(SalesReportOutput.EXIT) }

        is ExportReport -> (state as? ViewingReport)?.run {
          state = ExportingReport(salesReport, reportConfig, uiSelectionState)
        }

        is ReloadReport -> state = LoadingReport(state.reportConfig, state.uiSelectionState)

        is SelectPredefinedRange -> {
          // Throws IllegalStateException if quick date selections are disabled for this detail
          // level.
          check(toUiDisplayState(props).showQuickDateSelections)
          // Picking the range that is already selected does nothing: no log and no reload.
          if (state.reportConfig.rangeSelection != event.rangeSelection) {
            salesReportAnalytics.logPresetTimeSelection(event.rangeSelection)

            // Start and end both come from the new range, the current locale and the current date
            // carried by the event.
            val end = endDate(event.rangeSelection, localeProvider.get(), event.currentDate)
            val start = startDate(event.rangeSelection, localeProvider.get(), event.currentDate)
            // The comparison range resets to the new range's default, and the old config's all-day
            // setting is applied again to the new dates.
            val newReportConfig = state.reportConfig.copy(
                comparisonRange = event.rangeSelection.defaultComparisonRange,
                rangeSelection = event.rangeSelection,
                startDate = start,
                endDate = end
            ).withAllDay(state.reportConfig.allDay)
            state = LoadingReport(newReportConfig, state.uiSelectionState)
          }
        }

        is SelectComparisonRange -> {
          // Throws if compare-to is disabled for this detail level; choosing the current
          // comparison range changes nothing.
          check(toUiDisplayState(props).showCompareTo)
          (state as? ViewingReport)?.run {
            if (reportConfig.comparisonRange != event.comparisonRange) {
              salesReportAnalytics.logComparisonRangeChanged(event.comparisonRange)
              // A new comparison range needs new data, so the state goes to loading rather than
              // only updating the selection.
              state = LoadingReport(
                  reportConfig.copy(comparisonRange = event.comparisonRange),
                  uiSelectionState
              )
            }
          }
        }

        is ToggleOverviewDetails -> {
          // Throws if the overview is disabled; the toggled value is logged before it is stored.
          check(toUiDisplayState(props).showSalesOverview)
          (state as? ViewingReport)?.run {
            val topSectionState = uiSelectionState.topSectionState.toggle()

            salesReportAnalytics.logOverviewDetailsToggled(topSectionState)

            state = copy(uiSelectionState = uiSelectionState.copy(
                topSectionState = topSectionState
            ))
          }
        }

        is SelectItemGrossCountTab -> (state as? ViewingReport)?.run {
          // Tab, chart and view-count changes follow one pattern: no effect when the same value is
          // chosen; otherwise they log and update only the selection state, with no reload.
          if (uiSelectionState.itemGrossCountSelection != event.selection) {
            salesReportAnalytics.logItemGrossCountToggled(event.selection)

            state = copy(uiSelectionState = uiSelectionState.copy(
                itemGrossCountSelection = event.selection
            ))
          }
        }

        is SelectCategoryAmountCountTab -> (state as? ViewingReport)?.run {
          if (uiSelectionState.categoryGrossCountSelection != event.selection) {
            salesReportAnalytics.logCategoryGrossCountToggled(event.selection)

            state = copy(uiSelectionState = uiSelectionState.copy(
                categoryGrossCountSelection = event.selection
            ))
          }
        }

        is SelectChartSalesType -> (state as? ViewingReport)?.run {
          if (uiSelectionState.chartSalesSelection != event.selection) {
            salesReportAnalytics.logChartSalesSelectionToggled(event.selection)

            state = copy(uiSelectionState = uiSelectionState.copy(chartSalesSelection = event.selection))
          }
        }

        is ChangeCategoryViewCount -> (state as? ViewingReport)?.run {
          if (uiSelectionState.categoryViewCount != event.viewCount) {
            salesReportAnalytics.logCategoryViewCountChanged(event.viewCount)

            state = copy(uiSelectionState = uiSelectionState.copy(categoryViewCount = event.viewCount))
          }
        }

        is ChangeItemViewCount -> (state as? ViewingReport)?.run {
          if (uiSelectionState.itemViewCount != event.viewCount) {
            salesReportAnalytics.logItemViewCountChanged(event.viewCount)

            state = copy(uiSelectionState = uiSelectionState.copy(itemViewCount = event.viewCount))
          }
        }

        is ToggleShowingItemsForCategory -> (state as? ViewingReport)?.run {
          // Expansion is tracked by index in a set. For example, with categories {0, 2} shown,
          // toggling 2 gives {0} and toggling 1 gives {0, 1, 2}. The log receives the new expanded
          // value.
          val categoryItemsAreExpanded =
            uiSelectionState.categoriesWithItemsShown.contains(event.categoryIndex)

          salesReportAnalytics.logCategoryItemsShownToggled(event.categoryIndex, !categoryItemsAreExpanded)

          state = copy(uiSelectionState = uiSelectionState.copy(
              categoriesWithItemsShown = if (categoryItemsAreExpanded) {
                uiSelectionState.categoriesWithItemsShown - event.categoryIndex
              } else {
                uiSelectionState.categoriesWithItemsShown + event.categoryIndex
              }
          ))
        }

        is ToggleShowingVariationsForItem -> (state as? ViewingReport)?.run {
          // The same index-set toggle as for categories, applied to the items whose variations are
          // shown.
          val itemVariationsAreExpanded =
            uiSelectionState.itemsWithVariationsShown.contains(event.itemIndex)

          salesReportAnalytics.logItemVariationsShownToggled(event.itemIndex, !itemVariationsAreExpanded)

          state = copy(uiSelectionState = uiSelectionState.copy(
              itemsWithVariationsShown = if (itemVariationsAreExpanded) {
                uiSelectionState.itemsWithVariationsShown - event.itemIndex
              } else {
                uiSelectionState.itemsWithVariationsShown + event.itemIndex
              }
          ))
        }

        is ExpandAllItems -> (state as? ViewingReport)?.run {
          salesReportAnalytics.logExpandAllDetails(Item)

          // Marks every index from 0 to itemCount minus 1; with 3 items the set becomes {0, 1, 2},
          // and with 0 items it is empty.
          state = copy(uiSelectionState = uiSelectionState.copy(
              itemsWithVariationsShown = (0 until salesReport.itemCount).toSet()
          ))
        }

        is CollapseAllItems -> (state as? ViewingReport)?.run {
          salesReportAnalytics.logCollapseAllDetails(Item)

          // Collapsing clears the whole set, whatever it held before.
          state = copy(uiSelectionState = uiSelectionState.copy(
              itemsWithVariationsShown = setOf()
          ))
        }

        is ExpandAllCategories -> (state as? ViewingReport)?.run {
          salesReportAnalytics.logExpandAllDetails(Category)

          // Same as expanding all items, with indices up to categoryCount minus 1.
          state = copy(uiSelectionState = uiSelectionState.copy(
              categoriesWithItemsShown = (0 until salesReport.categoryCount).toSet()
          ))
        }

        is CollapseAllCategories -> (state as? ViewingReport)?.run {
          salesReportAnalytics.logCollapseAllDetails(Category)

          state = copy(uiSelectionState = uiSelectionState.copy(
              categoriesWithItemsShown = setOf()
          ))
        }

        is ViewFeesNote -> (state as? ViewingReport)?.run {
          salesReportAnalytics.logViewFeesNote()

          // The whole viewing state is wrapped so that closing the note restores the same report
          // and selections.
          state = ViewingFeesNote(this)
        }
      }
    }
  }

  override fun snapshotState(state: SalesReportState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * Both the pricing-change feature flag and the fee tutorial must allow it; this is checked on
   * every render.
   */
  fun canShowFees(): Boolean {
    return features.isEnabled(SHOW_CP_PRICING_CHANGE) && feeTutorial.canShow
  }

  /**
   * Gives the same flags as the display state built in render; the event handlers use it for their
   * checks.
   */
  private fun toUiDisplayState(props: SalesReportProps): UiDisplayState {
    return UiDisplayState(
        showQuickDateSelections = props.detailLevel.isComparisonEnabled(),
        showCompareTo = props.detailLevel.isComparisonEnabled(),
        showSalesOverview = props.detailLevel.isOverviewEnabled(),
        earliestSelectableDate = earliestSelectableDate(props.detailLevel))
  }

  private companion object {
    /**
     * Number of days before the current date that Basic users may select, used by
     * earliestSelectableDate.
     */
    const val MAXIMUM_NUMBERS_OF_DAY_BACK_BASIC_MODE: Long = 90
  }
}
