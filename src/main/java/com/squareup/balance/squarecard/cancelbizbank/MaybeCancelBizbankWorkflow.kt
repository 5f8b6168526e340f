/*
 * Runs a card-cancellation sub-flow that decides whether a linked bizbank account should be
 * deactivated before it finishes. It starts on an offer screen when the props say bizbank is
 * active, and on a confirmation screen otherwise. Each state renders one child workflow, and that
 * child's output is mapped to an Action. An Action either moves the state forward (offer, then
 * deactivating, then a success or failure screen) or emits a MaybeCancelBizbankOutput that ends
 * the flow, and several log an analytics event first. State is saved as a parcelable snapshot so a
 * restore resumes on the same screen.
 */
package com.squareup.balance.squarecard.cancelbizbank

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.cancel.CancelSquareCardAnalytics
import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.balance.squarecard.cancel.DeactivationReason.Generic
import com.squareup.balance.squarecard.cancel.DeactivationReason.Lost
import com.squareup.balance.squarecard.cancel.DeactivationReason.NeverReceived
import com.squareup.balance.squarecard.cancel.DeactivationReason.Stolen
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput.Aborted
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput.ExitWithFailure
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput.ExitWithSuccess
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankOutput.ExitWithoutAction
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankState.DeactivatingBizbank
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankState.OfferingToDeactivateBizbank
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankState.ShowingConfirmationScreen
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankState.ShowingDeactivatingFailure
import com.squareup.balance.squarecard.cancelbizbank.MaybeCancelBizbankState.ShowingDeactivatingSuccess
import com.squareup.balance.squarecard.cancelbizbank.canceling.CancelingBizbankOutput
import com.squareup.balance.squarecard.cancelbizbank.canceling.CancelingBizbankWorkflow
import com.squareup.balance.squarecard.cancelbizbank.confirm.ConfirmBizbankStatusOutput.OnActionFromConfirmStatus
import com.squareup.balance.squarecard.cancelbizbank.confirm.ConfirmBizbankStatusOutput.OnBackFromConfirmStatus
import com.squareup.balance.squarecard.cancelbizbank.confirm.ConfirmBizbankStatusProps
import com.squareup.balance.squarecard.cancelbizbank.confirm.ConfirmBizbankStatusWorkflow
import com.squareup.balance.squarecard.cancelbizbank.failed.CancelBizbankFailedWorkflow
import com.squareup.balance.squarecard.cancelbizbank.offer.OfferToDeactivateBizbank
import com.squareup.balance.squarecard.cancelbizbank.offer.OfferToDeactivateBizbankOutput
import com.squareup.balance.squarecard.cancelbizbank.offer.OfferToDeactivateBizbankOutput.BackWithoutAction
import com.squareup.balance.squarecard.cancelbizbank.offer.OfferToDeactivateBizbankWorkflow
import com.squareup.balance.squarecard.cancelbizbank.success.CancelBizbankSuccessOutput
import com.squareup.balance.squarecard.cancelbizbank.success.CancelBizbankSuccessWorkflow
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Child workflows arrive as Providers and are obtained through get() only when their state is
 * rendered, so a child is requested only in the state that shows it.
 */
internal class MaybeCancelBizbankWorkflow @Inject constructor(
  private val offerToDeactivateBizbankWorkflow: Provider<OfferToDeactivateBizbankWorkflow>,
  private val confirmBizbankStatusWorkflow: Provider<ConfirmBizbankStatusWorkflow>,
  private val cancelingBizbankWorkflow: Provider<CancelingBizbankWorkflow>,
  private val cancelBizbankSuccessWorkflow: Provider<CancelBizbankSuccessWorkflow>,
  private val cancelBizbankFailedWorkflow: Provider<CancelBizbankFailedWorkflow>,
  private val analytics: CancelSquareCardAnalytics
) : StatefulWorkflow<
  MaybeCancelBizbankProps, MaybeCancelBizbankState,
  MaybeCancelBizbankOutput, BizBankProgressScreen>() {

  // Restores the parcelled state if the snapshot has one, otherwise starts from the props.
  override fun initialState(
    props: MaybeCancelBizbankProps,
    snapshot: Snapshot?
  ): MaybeCancelBizbankState =
    snapshot?.toParcelable<MaybeCancelBizbankState>() ?: determineInitialState(props.isBizbankActive)

  /**
   * The screen returned is the rendering of whichever single child matches the current state; this
   * workflow adds no screen of its own.
   */
  override fun render(
    renderProps: MaybeCancelBizbankProps,
    renderState: MaybeCancelBizbankState,
    context: RenderContext
  ): BizBankProgressScreen =
    when (renderState) {
      // Reached only when bizbank was not active at start, so the user can only go back or accept
      // the current status here.
      ShowingConfirmationScreen ->
        context.renderChild(
          child = confirmBizbankStatusWorkflow.get(),
          props = ConfirmBizbankStatusProps(
            renderProps.deactivationReason.toActionBarText()
          )
        ) { output ->
          when (output) {
            // This path emits Aborted without logging, unlike backing out of the offer screen.
            OnBackFromConfirmStatus -> Action.OnAbort
            // The confirmation screen and the offer screen share this action, so both log the
            // generic okay event and exit with ExitWithoutAction.
            OnActionFromConfirmStatus -> Action.ConfirmedCurrentBizbankStatus(analytics)
          }
        }

      // fromCheckingFlow is passed through unchanged so the offer child can adapt to where the
      // user came from.
      OfferingToDeactivateBizbank ->
        context.renderChild(
          child = offerToDeactivateBizbankWorkflow.get(),
          props = OfferToDeactivateBizbank(renderProps.fromCheckingFlow)
        ) { result ->
          when (result) {
            // Backing out here logs a quit event before emitting Aborted.
            BackWithoutAction -> Action.OnAbortFromOfferScreen(analytics)
            OfferToDeactivateBizbankOutput.ConfirmedCurrentBizbankStatus ->
              Action.ConfirmedCurrentBizbankStatus(analytics)
            OfferToDeactivateBizbankOutput.DeactivateBizbank -> Action.DeactivateBizbank(analytics)
          }
        }

      // The canceling child takes no props. Its Abort ends this flow with Aborted and logs
      // nothing.
      DeactivatingBizbank ->
        context.renderChild(child = cancelingBizbankWorkflow.get()) { result ->
          when (result) {
            CancelingBizbankOutput.Abort -> Action.OnAbort
            CancelingBizbankOutput.Success -> Action.DeactivatingBizbankSucceeded
            CancelingBizbankOutput.Failure -> Action.DeactivatingBizbankFailed(analytics)
          }
        }

      // The output value is ignored: anything the failure child emits ends the flow with
      // ExitWithFailure.
      ShowingDeactivatingFailure ->
        context.renderChild(child = cancelBizbankFailedWorkflow.get()) { Action.FinishedFromError }

      ShowingDeactivatingSuccess ->
        context.renderChild(child = cancelBizbankSuccessWorkflow.get()) { output ->
          when (output) {
            // Backing out of the success screen still reports success, because the deactivation
            // already succeeded.
            CancelBizbankSuccessOutput.Back -> Action.FinishedFromSuccess
            CancelBizbankSuccessOutput.Confirmed -> Action.FinishedFromSuccess
          }
        }
    }

  /**
   * Pairs with initialState, which reads this parcelled state back through toParcelable.
   */
  override fun snapshotState(state: MaybeCancelBizbankState) = state.toSnapshot()

  /**
   * For example, isBizbankActive = true yields OfferingToDeactivateBizbank, where deactivation can
   * be chosen. False yields ShowingConfirmationScreen, which offers no deactivation step.
   */
  private fun determineInitialState(
    isBizbankActive: Boolean
  ): MaybeCancelBizbankState =
    if (isBizbankActive) {
      OfferingToDeactivateBizbank
    } else {
      ShowingConfirmationScreen
    }

  /**
   * Turns the deactivation reason into a string resource id for the confirmation screen's action
   * bar. For example, Stolen gives cancel_stolen_card_action_bar and Generic gives
   * cancel_card_action_bar.
   */
  private fun DeactivationReason.toActionBarText(): Int =
    when (this) {
      Lost -> R.string.cancel_lost_card_action_bar
      Stolen -> R.string.cancel_stolen_card_action_bar
      NeverReceived -> R.string.cancel_never_received_card_action_bar
      Generic -> R.string.cancel_card_action_bar
    }

  /**
   * The class is nested rather than inner, so it cannot reach the workflow's analytics field. The
   * actions that log therefore carry analytics as a property, while the object actions need none.
   */
  private sealed class Action :
    WorkflowAction<MaybeCancelBizbankProps, MaybeCancelBizbankState, MaybeCancelBizbankOutput>() {

    object OnAbort : Action()

    object FinishedFromSuccess : Action()

    object FinishedFromError : Action()

    object DeactivatingBizbankSucceeded : Action()

    data class ConfirmedCurrentBizbankStatus(
      val analytics: CancelSquareCardAnalytics
    ) : Action()

    data class DeactivatingBizbankFailed(
      val analytics: CancelSquareCardAnalytics
    ) : Action()

    data class DeactivateBizbank(
      val analytics: CancelSquareCardAnalytics
    ) : Action()

    data class OnAbortFromOfferScreen(
      val analytics: CancelSquareCardAnalytics
    ) : Action()

    /**
     * Every branch either emits an output or changes state, never both. Actions that emit leave
     * the state as it was.
     */
    override fun Updater.apply() {
      when (this@Action) {
        OnAbort -> setOutput(Aborted)
        FinishedFromSuccess -> setOutput(ExitWithSuccess)
        FinishedFromError -> setOutput(ExitWithFailure)
        // Success does not end the workflow yet. It moves to the success screen, and leaving that
        // screen, by Confirmed or Back, emits ExitWithSuccess.
        DeactivatingBizbankSucceeded -> state = ShowingDeactivatingSuccess
        is ConfirmedCurrentBizbankStatus -> {
          // Logged before the output is set, so the event is recorded even though the flow ends
          // here.
          analytics.logGenericDeactivatedOkay()
          setOutput(ExitWithoutAction)
        }
        is DeactivatingBizbankFailed -> {
          // The failure is logged as the state changes to the failure screen, so the event is
          // recorded before that screen is shown.
          analytics.logSwitchToDepositsError()
          state = ShowingDeactivatingFailure
        }
        is DeactivateBizbank -> {
          analytics.logSwitchToRegularDeposits()
          // Entering this state makes the next render run the canceling child, whose Success or
          // Failure picks the result screen.
          state = DeactivatingBizbank
        }
        is OnAbortFromOfferScreen -> {
          // Ends the flow the same way as OnAbort, but only after recording that the user quit
          // from the offer screen.
          analytics.logGenericDeactivatedQuit()
          setOutput(Aborted)
        }
      }
    }
  }
}
