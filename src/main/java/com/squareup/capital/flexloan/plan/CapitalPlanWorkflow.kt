/*
 * Shows one capital plan by moving through three states: it starts by fetching the plan for the
 * props id, then renders a loading screen, the plan screen or a child error workflow, always on
 * the BODY layer. Fetch results reach state only through the Action classes. On the plan screen,
 * tapping manage stores a fresh random key in state. While that key is set, a worker requests a
 * one-time-key URL and opens the browser, then clears the key. Every close or back event,
 * including any output from the error child, ends the workflow with Unit.
 */
package com.squareup.capital.flexloan.plan

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper.MultipassOtkUri.None
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper.MultipassOtkUri.OtkUri
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.CapitalFlexLoanDataRepository
import com.squareup.capital.flexloan.CapitalFlexPlanStatus
import com.squareup.capital.flexloan.CapitalFlexPlanType.CURRENT_PLAN
import com.squareup.capital.flexloan.CapitalFlexPlanType.PREVIOUS_PLAN
import com.squareup.capital.flexloan.CapitalLoadingScreen
import com.squareup.capital.flexloan.error.CapitalErrorWorkflow
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflowState.DisplayingCapitalError
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflowState.DisplayingPlanDetails
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflowState.FetchingPlanDetails
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.UUID
import javax.inject.Inject

/**
 * A workflow which displays a [CapitalPlanScreen], opens the plan in a browser
 * after authentication or displays error states related to loan plan state
 */
class CapitalPlanWorkflow @Inject constructor(
  private val capitalFlexLoanDataRepository: CapitalFlexLoanDataRepository,
  private val capitalErrorWorkflow: CapitalErrorWorkflow,
  private val capitalPlanScreenMapper: CapitalPlanScreenMapper,
  private val browserLauncher: BrowserLauncher,
  private val analytics: CapitalFlexLoanAnalytics,
  private val multipassOtkHelper: MultipassOtkHelper
) : StatefulWorkflow<CapitalPlanWorkflowProps, CapitalPlanWorkflowState, Unit,
  Map<PosLayering, Screen<*, *>>>() {

  /**
   * The snapshot is ignored, so a restored workflow always starts over with a fresh fetch.
   */
  override fun initialState(
    props: CapitalPlanWorkflowProps,
    snapshot: Snapshot?
  ): CapitalPlanWorkflowState = CapitalPlanWorkflowState.FetchingPlanDetails

  override fun render(
    renderProps: CapitalPlanWorkflowProps,
    renderState: CapitalPlanWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is FetchingPlanDetails -> {
        // The worker has no explicit key, so repeated renders in this state keep the same fetch
        // running instead of restarting it. Each result passes through toState, and a status that
        // is neither data nor failure leaves the state at fetching.
        context.runningWorker(
          capitalFlexLoanDataRepository.fetchFlexPlan(renderProps.id)
            .asWorker()
        ) { toState(it) }
        // Cancelling the loading screen emits Unit, so the parent can close while the fetch is
        // still pending.
        CapitalLoadingScreen(context.eventHandler { setOutput(Unit) })
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
      is DisplayingPlanDetails -> {
        // Screen data is rebuilt on every render from the stored plan and the plan type in props.
        val screenData = capitalPlanScreenMapper.mapPlanToScreenData(
          renderState.planDetails.plan,
          renderProps.planType
        )

        // The side effect is keyed by a constant, so the view is logged once while this state
        // keeps rendering, not on every render.
        context.runningSideEffect("$ANALYTICS_KEY.logPlanView") {
          logViewAction(renderProps, screenData)
        }

        // The UUID doubles as the worker key. Each tap makes a new key, which starts a new auth
        // request, and a null key runs no worker at all.
        renderState.authAndRedirectKey?.let { key ->
          context.runningWorker(multipassOtkHelper.authAndRedirectToUrl(renderProps.planUrl).asWorker(), key) {
            // OtkUri opens the authenticated URL. None logs a bridge error and opens the plain
            // plan URL instead. Any other result opens nothing, but the key is still cleared.
            if (it is OtkUri) {
              browserLauncher.launchBrowser(it.uri.toString())
            } else if (it is None) {
              handleOtkFetchFailure(renderProps.planUrl, renderProps.id)
            }
            // Clearing the key stops the worker. The safe cast does nothing if the state has
            // already moved on.
            action { (state as? DisplayingPlanDetails)?.let { state = it.copy(authAndRedirectKey = null) } }
          }
        }

        CapitalPlanScreen(
          screenData,
          context.eventHandler { setOutput(Unit) },
          context.eventHandler {
            analytics.logClickCapitalManagePlan()
            (state as? DisplayingPlanDetails)?.let {
              // A new random key on every tap lets the same plan be opened again after an earlier
              // request has finished.
              state = it.copy(authAndRedirectKey = UUID.randomUUID().toString())
            }
          }
        ).asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
      is DisplayingCapitalError -> {
        context.runningSideEffect("$ANALYTICS_KEY.logPlanError") {
          // A null error code is logged as an empty string through orEmpty.
          logViewCapitalStateError(renderProps.id, renderState.failure.failureData.errorCode)
        }
        context.renderChild(
          capitalErrorWorkflow,
          renderState.failure.failureData
        ) {
          action { setOutput(Unit) }
        }.asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
    }
  }

  override fun snapshotState(state: CapitalPlanWorkflowState): Snapshot {
    return state.toSnapshot()
  }

  private fun handleOtkFetchFailure(targetUrl: String, planId: String) {
    analytics.logViewCapitalSessionBridgeError(
      planId
    )
    browserLauncher.launchBrowser(targetUrl)
  }

  private fun toState(planStatus: CapitalFlexPlanStatus): Action {
    // For example, a Failure status becomes DisplayCapitalError, which moves the state to
    // DisplayingCapitalError.
    return when (planStatus) {
      is CapitalFlexPlanStatus.PlanData -> Action.DisplayPlanDetails(planStatus)
      is CapitalFlexPlanStatus.Failure -> Action.DisplayCapitalError(planStatus)
      // Any other status leaves the current state unchanged
      else -> Action.DoNothing
    }
  }

  private fun logViewCapitalActivePlan(planId: String) =
    analytics.logViewCapitalActivePlan(planId)

  private fun logViewCapitalClosedPlan(planId: String) =
    analytics.logViewCapitalClosedPlan(planId)

  private fun logViewCapitalPastDuePlan(planId: String) =
    analytics.logViewCapitalPastDuePlan(planId)

  private fun logViewCapitalStateError(planId: String, errorCode: String?) =
    analytics.logViewCapitalPlanError(planId, errorCode.orEmpty())

  private fun logViewAction(
    props: CapitalPlanWorkflowProps,
    planScreenData: CapitalPlanScreenData
  ) {
    // Current plans are logged as past due or active from the mapped screen data. Previous plans
    // are always logged as closed.
    return when (props.planType) {
      CURRENT_PLAN -> {
        if (planScreenData.isPastDue) {
          logViewCapitalPastDuePlan(props.id)
        } else
          logViewCapitalActivePlan(props.id)
      }
      PREVIOUS_PLAN -> {
        logViewCapitalClosedPlan(props.id)
      }
    }
  }

  /**
   * These actions are the only path from fetch results to state. DoNothing deliberately leaves the
   * state unchanged.
   */
  private sealed class Action : WorkflowAction<CapitalPlanWorkflowProps, CapitalPlanWorkflowState,
    Unit>() {
    object DoNothing : Action()
    data class DisplayPlanDetails(val planDetails: CapitalFlexPlanStatus.PlanData) : Action()
    data class DisplayCapitalError(val failure: CapitalFlexPlanStatus.Failure) : Action()

    override fun Updater.apply() {
      when (this@Action) {
        is DisplayPlanDetails -> {
          state = DisplayingPlanDetails(planDetails = planDetails)
        }
        is DisplayCapitalError -> {
          state = DisplayingCapitalError(failure = failure)
        }
        DoNothing -> {
        }
      }
    }
  }

  companion object {
    /**
     * This prefix takes a different suffix for each side effect, so the plan-view log and the
     * error log never share a key.
     */
    private const val ANALYTICS_KEY = "CapitalPlanWorkflowAnalyticsWorker"
  }
}
