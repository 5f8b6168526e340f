/*
 * Drives the Capital flex loan screens as a state machine that always starts by fetching the loan
 * status. The fetch result is mapped by toState to an Action, and Action.apply moves to the
 * matching state. Render then shows the child workflow for that state, wrapped as a body layer,
 * and logs an analytics event once on entering the offer, pending-application or error state. Back
 * from any child emits Unit to the parent, and a refresh from the offer screen returns to the
 * fetching state.
 */
package com.squareup.capital.flexloan

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.capital.flexloan.applicationpending.CapitalApplicationPendingWorkflow
import com.squareup.capital.flexloan.error.CapitalErrorWorkflow
import com.squareup.capital.flexloan.nooffer.CapitalNoOfferWorkflow
import com.squareup.capital.flexloan.offer.CapitalOfferOutput
import com.squareup.capital.flexloan.offer.CapitalOfferWorkflow
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflow
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflowProps
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * Manages rendering flow for Capital Flex loans.
 */
@ContributesBinding(ActivityScope::class, boundType = CapitalFlexLoanWorkflow::class)
class RealCapitalFlexLoanWorkflow @Inject constructor(
  private val capitalPlanWorkflow: CapitalPlanWorkflow,
  private val capitalOfferWorkflow: CapitalOfferWorkflow,
  private val capitalApplicationPendingWorkflow: CapitalApplicationPendingWorkflow,
  private val capitalNoOfferWorkflow: CapitalNoOfferWorkflow,
  private val capitalErrorWorkflow: CapitalErrorWorkflow,
  private val capitalFlexLoanDataRepository: CapitalFlexLoanDataRepository,
  private val analytics: CapitalFlexLoanAnalytics
) : StatefulWorkflow<Unit, CapitalFlexLoanWorkflowState, Unit, Map<PosLayering, Screen<*, *>>>(),
  CapitalFlexLoanWorkflow {

  /**
   * The snapshot is ignored, so a restored workflow fetches the status again instead of resuming
   * its saved state.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CapitalFlexLoanWorkflowState {
    return CapitalFlexLoanWorkflowState.FetchingFlexStatus
  }

  override fun render(
    renderProps: Unit,
    renderState: CapitalFlexLoanWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is CapitalFlexLoanWorkflowState.FetchingFlexStatus -> {
        // The worker runs only while the state stays FetchingFlexStatus, and it is cancelled once
        // an emission moves to another state. RefreshData re-enters this state, so a new fetch
        // starts. BUFFER keeps every status the Observable emits until the flow collector takes
        // it.
        context.runningWorker(
            capitalFlexLoanDataRepository.fetchFlexLoanStatus()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) { toState(it) }

        // The loading screen's back callback sends GoBack, which emits output even while the fetch
        // is still in flight.
        CapitalLoadingScreen { context.actionSink.send(Action.GoBack) }.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is CapitalFlexLoanWorkflowState.NoOffer -> {
        context.renderChild(
            capitalNoOfferWorkflow, handler = { Action.GoBack }
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is CapitalFlexLoanWorkflowState.OfferAvailable -> {
        // A side effect with a fixed key runs once when the state is entered and is not re-run on
        // later renders that keep the same key, so the view is logged once per visit.
        context.runningSideEffect("CapitalFlexLoanWorkflowAnalyticsWorker.logViewOffer") {
          logViewOffer(renderState.offer.customer.preview_main_offer.offer_set_id)
        }

        // The child's three outputs map one to one onto actions: back leaves, refresh re-fetches
        // and DoNothing leaves the state unchanged.
        context.renderChild(
            capitalOfferWorkflow,
            renderState.offer,
            handler = {
              when (it) {
                CapitalOfferOutput.GoBack -> Action.GoBack
                CapitalOfferOutput.RefreshData -> Action.RefreshData
                CapitalOfferOutput.DoNothing -> Action.DoNothing
              }
            }
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is CapitalFlexLoanWorkflowState.ApplicationPending -> {
        context.runningSideEffect("CapitalFlexLoanWorkflowAnalyticsWorker.logApplicationPending") {
          logViewApplicationPending(renderState.financingRequest.customer.preview_financing_request_in_review.financing_request_id)
        }

        context.renderChild(
            capitalApplicationPendingWorkflow, handler = { Action.GoBack }
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      is CapitalFlexLoanWorkflowState.FlexPlanExists -> {
        // The plan workflow's rendering is returned as is rather than wrapped as a body layer, so
        // that child supplies its own layering map.
        context.renderChild(
            capitalPlanWorkflow,
            CapitalPlanWorkflowProps(
                renderState.id,
                renderState.planType,
                renderState.planUrl
            ), handler = { Action.GoBack }
        )
      }
      is CapitalFlexLoanWorkflowState.CapitalError -> {
        // A failure without an error code is still logged, with the code replaced in
        // logViewCapitalStateError.
        context.runningSideEffect("CapitalFlexLoanWorkflowAnalyticsWorker.logCapitalError") {
          logViewCapitalStateError(renderState.failure.failureData.errorCode)
        }

        context.renderChild(
            capitalErrorWorkflow,
            renderState.failure.failureData,
            handler = { Action.GoBack }
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
    }
  }

  /**
   * Every state must implement Parcelable for this cast, otherwise snapshotting throws
   * ClassCastException.
   */
  override fun snapshotState(state: CapitalFlexLoanWorkflowState): Snapshot =
    (state as Parcelable).toSnapshot()

  /**
   * Reaction to [CapitalFlexLoanStatus] returned by endpoint.
   */
  private fun toState(status: CapitalFlexLoanStatus): Action {
    // Both plan statuses map to ShowPlan with the same three fields, taken from the active plan or
    // from the latest completed plan, and told apart only by the plan type. Any status not listed
    // becomes DoNothing, so the fetching state and its loading screen stay in place.
    return when (status) {
      is CapitalFlexLoanStatus.NoOffer -> Action.ShowNoOffer
      is CapitalFlexLoanStatus.Offer -> Action.ShowFlexOffer(status)
      is CapitalFlexLoanStatus.FinancingRequest -> Action.ShowApplicationPending(status)
      is CapitalFlexLoanStatus.CurrentPlan -> {
        Action.ShowPlan(
            status.customer.preview_active_plan.plan_id,
            CapitalFlexPlanType.CURRENT_PLAN,
            status.customer.preview_active_plan.rfc3986_plan_servicing_url
        )
      }
      is CapitalFlexLoanStatus.PreviousPlan -> {
        Action.ShowPlan(
            status.customer.preview_latest_completed_plan.plan_id,
            CapitalFlexPlanType.PREVIOUS_PLAN,
            status.customer.preview_latest_completed_plan.rfc3986_plan_servicing_url
        )
      }
      is CapitalFlexLoanStatus.Failure -> Action.ShowError(status)
      else -> Action.DoNothing
    }
  }

  /**
   * Show actions replace the state. GoBack only emits output, and the parent decides what happens
   * next.
   */
  sealed class Action : WorkflowAction<Unit, CapitalFlexLoanWorkflowState, Unit>() {
    data class ShowFlexOffer(val offer: CapitalFlexLoanStatus.Offer) : Action()
    data class ShowApplicationPending(val financingRequest: CapitalFlexLoanStatus.FinancingRequest) : Action()
    data class ShowPlan(val planId: String, val planType: CapitalFlexPlanType, val planUrl: String) : Action()
    data class ShowError(val failure: CapitalFlexLoanStatus.Failure) : Action()
    object ShowNoOffer : Action()
    object GoBack : Action()
    object DoNothing : Action()
    object RefreshData : Action()

    /**
     * The when is on this@Action because inside Updater, this refers to the updater and not to the
     * action.
     */
    override fun Updater.apply() {
      when (val action = this@Action) {
        is ShowFlexOffer -> state = CapitalFlexLoanWorkflowState.OfferAvailable(action.offer)
        is ShowApplicationPending -> state =
          CapitalFlexLoanWorkflowState.ApplicationPending(action.financingRequest)
        is ShowPlan -> state = CapitalFlexLoanWorkflowState.FlexPlanExists(
            action.planId,
            action.planType,
            action.planUrl
        )
        is ShowError -> state = CapitalFlexLoanWorkflowState.CapitalError(action.failure)
        is ShowNoOffer -> state = CapitalFlexLoanWorkflowState.NoOffer
        is GoBack -> setOutput(Unit)
        is RefreshData -> state = CapitalFlexLoanWorkflowState.FetchingFlexStatus
        is DoNothing -> {
          // Nothing to do if we do not take an action.
        }
      }
    }
  }

  /**
   * Log analytics events.
   */
  private fun logViewOffer(offerId: String) {
    // The offer set id from the preview main offer is passed here as the offer id.
    analytics.logViewCapitalFlexOffer(offerId)
  }

  private fun logViewApplicationPending(offerId: String) {
    // The financing request id under review is logged, despite the parameter name.
    analytics.logViewCapitalPendingApplication(offerId)
  }

  private fun logViewCapitalStateError(errorCode: String?) {
    // orEmpty turns a null error code into an empty string before it reaches analytics.
    analytics.logViewCapitalBalanceAppletRowError(errorCode.orEmpty())
  }

  companion object {
    private const val ANALYTICS_KEY = "CapitalFlexLoanWorkflowAnalyticsWorker"
  }
}
