/*
 * Drives the loyalty report through loading, showing the report, picking a date range and an error
 * state, all kept in LoyaltyReportState. While the state is Loading, render runs a worker that
 * fetches the report for the selected range and turns the result into a RenderReport or
 * RenderError action. The other states draw the report screen, the date range selector child
 * workflow or the error screen, each placed on the BODY layer. Screen event handlers move between
 * states or emit Unit as output. The state is written into the snapshot and read back in
 * initialState.
 */
package com.squareup.loyaltyreport

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyaltyreport.LoyaltyReportScreen.Content
import com.squareup.loyaltyreport.LoyaltyReportScreen.Content.Loaded
import com.squareup.loyaltyreport.LoyaltyReportState.RenderDateSelector
import com.squareup.loyaltyreport.LoyaltyReportState.RenderError
import com.squareup.loyaltyreport.LoyaltyReportState.RenderReport
import com.squareup.loyaltyreport.daterangeselector.DateRangeSelectorProps
import com.squareup.loyaltyreport.daterangeselector.DateRangeSelectorWorkflow
import com.squareup.loyaltyreport.error.LoyaltyReportErrorScreen
import com.squareup.loyaltyreport.impl.R
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import com.squareup.loyaltyreport.model.LoyaltyReportDateRangeService
import com.squareup.loyaltyreport.model.LoyaltyReportTransformer
import com.squareup.loyaltyreport.ui.LoyaltyReport
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Single
import javax.inject.Inject

internal class RealLoyaltyReportWorkflow @Inject constructor(
  private val loyaltyReportDateRangeService: LoyaltyReportDateRangeService,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val loyaltyReportTransformer: LoyaltyReportTransformer,
  private val dateRangeSelectorWorkflow: DateRangeSelectorWorkflow,
  private val browserLauncher: BrowserLauncher,
  private val res: Res
) : StatefulWorkflow<Unit, LoyaltyReportState, Unit, Map<PosLayering, Screen<*, *>>>(),
  LoyaltyReportWorkflow {

  /**
   * With a null or empty snapshot it starts by loading INITIAL_DATE_RANGE. Otherwise the bytes are
   * unmarshalled into a Parcel that is rewound to position 0 before reading, since unmarshall
   * leaves the position at the end. The state is read with a non-null assertion and the parcel is
   * then recycled.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): LoyaltyReportState {
    // Restores the state parceled by snapshotState, if there is one.
    return snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      parcel.setDataPosition(0)
      parcel.readParcelable<LoyaltyReportState>(Snapshot::class.java.classLoader)!!
          .also { parcel.recycle() }
    } ?: LoyaltyReportState.Loading(INITIAL_DATE_RANGE)
  }

  override fun snapshotState(state: LoyaltyReportState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Unit,
    renderState: LoyaltyReportState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    return when (renderState) {
      is LoyaltyReportState.Loading -> {
        // The worker is declared again on every render in Loading. Its result is mapped to an
        // action that keeps renderState.selectedDateRange, so the response is tied to the range
        // that was requested.
        context.runningWorker(
            loadingAction(renderState.selectedDateRange).asWorker()
        ) { getLoyaltyReportResponse ->
          handleGetLoyaltyReport(renderState.selectedDateRange, getLoyaltyReportResponse)
        }
        renderLoading(context)
      }
      is RenderReport -> renderLoyaltyReport(renderState.loyaltyReport, context)
      is RenderDateSelector -> renderDateRangeSelectorChildWorkflow(context, renderState)
      is RenderError -> renderError(context)
    }
  }

  /**
   * The request uses the concrete interval that dateRangeNow derives from the range when the
   * Single is built.
   */
  private fun loadingAction(dateRange: LoyaltyReportDateRange): Single<SuccessOrFailure<GetLoyaltyReportResponse>> {
    return loyaltyServiceHelper.getLoyaltyReport(
        loyaltyReportDateRangeService.dateRangeNow(
            dateRange
        )
    )
  }

  private fun handleGetLoyaltyReport(
    dateRange: LoyaltyReportDateRange,
    successOrFailure: SuccessOrFailure<GetLoyaltyReportResponse>
  ): WorkflowAction<Unit, LoyaltyReportState, Unit> {
    return when (successOrFailure) {
      is HandleSuccess -> {
        // The interval is computed again when the response arrives rather than taken from the
        // request, and then passed with the response to the transformer.
        val interval = loyaltyReportDateRangeService.dateRangeNow(dateRange)
        renderReportAction(
            dateRange,
            loyaltyReportTransformer.transform(interval, successOrFailure.response)
        )
      }
      is ShowFailure -> action {
        // The failed range is kept, so Retry on the error screen reloads that same range.
        state = RenderError(dateRange)
      }
    }
  }

  private fun renderLoading(context: RenderContext): Map<PosLayering, Screen<*, *>> {
    return toLayeredScreen(Content.Loading, context)
  }

  private fun renderLoyaltyReport(
    loyaltyReport: LoyaltyReport,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return toLayeredScreen(Loaded(loyaltyReport), context)
  }

  private fun renderDateRangeSelectorChildWorkflow(
    context: RenderContext,
    state: LoyaltyReportState
  ): Map<PosLayering, Screen<*, *>> {
    // The child's output decides what happens next. A new fetch is started when no report is held
    // or the chosen range differs. For example, if a THIS_MONTH report is held and THIS_MONTH is
    // picked again, the same report is shown with no request.
    return context.renderChild(
        dateRangeSelectorWorkflow,
        DateRangeSelectorProps(state.selectedDateRange)
    ) { output ->
      val loyaltyReport = if (state is RenderDateSelector) state.loyaltyReport else null
      if (loyaltyReport == null || output.selectedDateRange != state.selectedDateRange) {
        loadAction(output.selectedDateRange)
      } else {
        renderReportAction(
            state.selectedDateRange,
            loyaltyReport
        )
      }
    }
  }

  private fun renderError(context: RenderContext): Map<PosLayering, Screen<*, *>> {
    // The first handler retries by going back to Loading with the same range. The second emits
    // Unit as this workflow's output.
    return LoyaltyReportErrorScreen(
        context.eventHandler {
          state = LoyaltyReportState.Loading(state.selectedDateRange)
        },
        context.eventHandler {
          setOutput(Unit)
        }).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  private fun toLayeredScreen(
    content: Content,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The current report is captured so that opening the date selector carries it into
    // RenderDateSelector. While loading, null is carried, which forces a fetch after any
    // selection.
    val loyaltyReport: LoyaltyReport? = if (content is Loaded) content.loyaltyReport else null
    return LoyaltyReportScreen(
        content,
        context.eventHandler {
          setOutput(Unit)
        },
        context.eventHandler {
          state = RenderDateSelector(
              state.selectedDateRange,
              loyaltyReport
          )
        }, {
      // This callback is a plain lambda rather than an event handler, so it opens the dashboard
      // link in a browser without changing state.
      browserLauncher.launchBrowser(
          res.getString(R.string.loyalty_report_view_dashboard_link)
      )
    }).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  /**
   * Used by the selector output handler to start a fetch for a newly chosen range.
   */
  internal fun loadAction(
    selectedDateRange: LoyaltyReportDateRange
  ): WorkflowAction<Unit, LoyaltyReportState, Unit> {
    return action {
      state = LoyaltyReportState.Loading(selectedDateRange)
    }
  }

  /**
   * Shared by the worker result and the selector output handler, so both paths land in the same
   * RenderReport shape.
   */
  internal fun renderReportAction(
    selectedDateRange: LoyaltyReportDateRange,
    loyaltyReport: LoyaltyReport
  ): WorkflowAction<Unit, LoyaltyReportState, Unit> {
    return action {
      state = RenderReport(
          selectedDateRange,
          loyaltyReport
      )
    }
  }

  companion object {
    /**
     * This is the range loaded on first start when there is no snapshot to restore.
     */
    val INITIAL_DATE_RANGE: LoyaltyReportDateRange = LoyaltyReportDateRange.THIS_MONTH
  }
}
