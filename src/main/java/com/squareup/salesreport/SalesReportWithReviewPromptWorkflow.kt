/*
 * Wraps the sales report child workflow and, when the review prompt feature is enabled, shows a
 * review prompt over it once three conditions hold: the applets drawer is closed, the screen is
 * master-detail, and the report's main screen is showing. Drawer changes and screen-size changes
 * arrive through workers, and report outputs arrive through the child's handler. All of them pass
 * through onNewData, which moves the state between CheckingConditions, RunningTimer and
 * ShowingPrompt. RunningTimer waits out a timer before switching to ShowingPrompt, and the
 * prompt's renderings are then merged into the report's layering map.
 */
package com.squareup.salesreport

import android.os.Parcel
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.appletsdrawer.AppletsDrawerRunner.DrawerState
import com.squareup.container.PosLayering
import com.squareup.reviewprompt.ReviewPromptWorkflow
import com.squareup.salesreport.SalesReportOutput.NOT_VIEWING_REPORT
import com.squareup.salesreport.SalesReportOutput.VIEWING_REPORT
import com.squareup.salesreport.SalesReportWithReviewPromptWorkflowState.CheckingConditions
import com.squareup.salesreport.SalesReportWithReviewPromptWorkflowState.RunningTimer
import com.squareup.salesreport.SalesReportWithReviewPromptWorkflowState.ShowingPrompt
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class SalesReportWithReviewPromptWorkflow @Inject constructor(
  private val realSalesReportWorkflow: RealSalesReportWorkflow,
  private val reviewPromptWorkflow: ReviewPromptWorkflow,
  private val features: Features,
  private val appletsDrawerRunner: AppletsDrawerRunner,
  private val device: Device
) : StatefulWorkflow<SalesReportProps, SalesReportWithReviewPromptWorkflowState, SalesReportOutput,
    Map<PosLayering, Screen<*, *>>>(), SalesReportWorkflow {

  companion object {
    /**
     * Delay the conditions must keep holding before the prompt appears; if any condition fails
     * earlier, the state returns to CheckingConditions and the timer worker stops being run.
     */
    private const val MS_TO_WAIT_BEFORE_SHOWING_PROMPT = 3000L
  }

  override fun initialState(
    props: SalesReportProps,
    snapshot: Snapshot?
  ): SalesReportWithReviewPromptWorkflowState {
    // Non-empty snapshot bytes are unmarshalled into a Parcel and read back as the parcelable
    // state; a missing or empty snapshot starts with every condition false, so all three signals
    // must report true before the timer starts.
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the data position at the end, so it is rewound before reading.
          parcel.setDataPosition(0)
          val restored = parcel.readParcelable<SalesReportWithReviewPromptWorkflowState>(
              Snapshot::class.java.classLoader
          )!!
          parcel.recycle()
          restored
        } ?: SalesReportWithReviewPromptWorkflowState.CheckingConditions(
        isAppletDrawerClosed = false,
        isMasterDetail = false,
        isShowingMainScreen = false
    )
  }

  override fun snapshotState(state: SalesReportWithReviewPromptWorkflowState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: SalesReportProps,
    renderState: SalesReportWithReviewPromptWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    var renderings = context.renderChild(
        realSalesReportWorkflow,
        props = renderProps,
        key = "",
        handler = {
          action {
            // Only outputs about viewing the report change whether the main screen is showing.
            if (it == VIEWING_REPORT || it == NOT_VIEWING_REPORT) {
              // The other named arguments keep their defaults, so only the main-screen condition
              // is replaced.
              onNewData(state, isShowingMainScreen = it == VIEWING_REPORT)
            }
            setOutput(it)
          }
        }
    )

    // Without the review prompt feature, only the sales report is shown.
    if (!features.isEnabled(Feature.REVIEW_PROMPT)) {
      return renderings
    }

    // Seeding with the current drawer state makes the worker emit at once, and
    // distinctUntilChanged stops repeated identical values from re-running onNewData.
    val appletDrawerClosedObservable = appletsDrawerRunner.drawerStatePublisher()
        .startWith(
            if (appletsDrawerRunner.isDrawerOpen ) {
              DrawerState.OPEN
            } else {
              DrawerState.CLOSED
            }
        )
        .map { it == DrawerState.CLOSED }
        .distinctUntilChanged()

    // The fixed keys keep each worker alive across renders and keep the two workers apart.
    context.runningWorker(
        appletDrawerClosedObservable.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
        key = "isAppletDrawerClosed", handler = {
      action {
        onNewData(state, isAppletDrawerClosed = it)
      }
    })

    context.runningWorker(
        device.screenSize.map { it.isMasterDetail() }
            .toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
        key = "isMasterDetail", handler = {
      action {
        onNewData(state, isMasterDetail = it)
      }
    })

    when (renderState) {
      is CheckingConditions -> {}
      is ShowingPrompt -> {
        // Map addition lets the prompt's screen replace the report's screen on any shared layer.
        renderings = renderings + context.renderChild(reviewPromptWorkflow)
      }
      is RunningTimer -> {
        context.runningWorker(Worker.timer(MS_TO_WAIT_BEFORE_SHOWING_PROMPT), handler = {
          action {
            // Moves to ShowingPrompt only if the state is still RunningTimer when the timer output
            // is handled.
            if (state as? RunningTimer != null) {
              state = ShowingPrompt
            }
          }
        })

        // The prompt workflow already runs while the timer is pending, but its screens are not shown yet.
        context.renderChild(reviewPromptWorkflow)
      }
    }
    return renderings
  }

  /**
   * Depending on the current state, this updates whatever portion changed of it.
   */
  private fun WorkflowAction<SalesReportProps, SalesReportWithReviewPromptWorkflowState, SalesReportOutput>.Updater.onNewData(
    oldState: SalesReportWithReviewPromptWorkflowState,
    isAppletDrawerClosed: Boolean = when (oldState) {
      is CheckingConditions -> oldState.isAppletDrawerClosed
      is RunningTimer, ShowingPrompt -> true
    },
    isMasterDetail: Boolean = when (oldState) {
      is CheckingConditions -> oldState.isMasterDetail
      is RunningTimer, ShowingPrompt -> true
    },
    isShowingMainScreen: Boolean = when (oldState) {
      is CheckingConditions -> oldState.isShowingMainScreen
      is RunningTimer, ShowingPrompt -> true
    }
  ) {
    // Outside CheckingConditions the defaults are true, because reaching those states required all
    // three conditions. For example, if the drawer opens in RunningTimer, the call receives false
    // with the other two defaults true, and the state becomes CheckingConditions(false, true,
    // true).
    val shouldStartTimer = listOf(isAppletDrawerClosed, isMasterDetail, isShowingMainScreen).all { it }

    if (oldState is CheckingConditions) {
      // For example, CheckingConditions(true, true, false) that receives VIEWING_REPORT yields all
      // three true and moves to RunningTimer.
      state = if (shouldStartTimer) {
        RunningTimer
      } else {
        CheckingConditions(isAppletDrawerClosed, isMasterDetail, isShowingMainScreen)
      }
    } else if ((oldState is RunningTimer || oldState == ShowingPrompt)) {
      if (!shouldStartTimer) {
        state = CheckingConditions(isAppletDrawerClosed, isMasterDetail, isShowingMainScreen)
      }
    }
  }
}
