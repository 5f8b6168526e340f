/*
 * Runs the loyalty report's date-range picker as a stateful workflow. State starts from the range
 * given in props, and render shows it in a screen layered as a card over the sheet. Every way out
 * emits a DateRangeSelectorOutput carrying a range. A picked range is logged to analytics first,
 * while cancelling emits the opening range unchanged.
 */
package com.squareup.loyaltyreport.daterangeselector

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loyaltyreport.analytics.LoyaltyReportChangeDateRangeEvent
import com.squareup.loyaltyreport.analytics.analyticsDetail
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class DateRangeSelectorWorkflow @Inject constructor(
  private val analytics: Analytics
) : StatefulWorkflow<DateRangeSelectorProps, DateRangeSelectorState, DateRangeSelectorOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: DateRangeSelectorProps,
    snapshot: Snapshot?
  ): DateRangeSelectorState {
    // The snapshot argument is ignored, so even restored state begins again at the props' initial
    // range.
    return DateRangeSelectorState(props.initialDateRange)
  }

  override fun render(
    renderProps: DateRangeSelectorProps,
    renderState: DateRangeSelectorState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Logging happens before setOutput, so each picked range records one change event, then ends
    // the workflow with that range.
    val dateRangeAdapter = context.eventHandler<LoyaltyReportDateRange> { dateRange ->
      analytics.logEvent(LoyaltyReportChangeDateRangeEvent(dateRange.analyticsDetail()))
      setOutput(DateRangeSelectorOutput(dateRange))
    }

    // Leaving without a choice reports the range the selector was opened with.
    val resetAdapter = context.eventHandler {
      // Here props comes from the action updater, meaning the props current when cancel is
      // handled, not the renderProps captured by this render.
      setOutput(DateRangeSelectorOutput(props.initialDateRange))
    }

    return DateRangeSelectorScreen(
        selectedDateRange = renderState.selectedDateRange,
        onExitWithSelection = dateRangeAdapter,
        onCancel = resetAdapter
    )
      .asLegacyScreen()
      .toPosLayer(PosLayering.CARD_OVER_SHEET)
  }

  override fun snapshotState(
    state: DateRangeSelectorState
  ): Snapshot {
    // Parcel-based snapshot of the state's selected range.
    return state.toSnapshot()
  }
}
