/*
 * Submits identity verification and routes the outcome. The workflow starts in SubmittingIdv and
 * runs the data store's submit request as a worker. Each result becomes either an output for the
 * parent or an error state. Error states render child workflows, the retry screen or the generic
 * error. Their outputs either end the step with ReadyToRetry or open a confirm-cancel dialog
 * layered over the retry screen. The current state is parceled into snapshots and read back in
 * initialState.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv

import android.os.Parcel
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification.KycOnboardingData
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult
import com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel.AuthConfirmCancelOutput
import com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel.AuthConfirmCancelWorkflow
import com.squareup.balance.onboarding.auth.kyc.submitidv.error.SubmitIdvGenericErrorWorkflow
import com.squareup.balance.onboarding.auth.kyc.submitidv.retry.RetrySubmittingIdvOutput
import com.squareup.balance.onboarding.auth.kyc.submitidv.retry.RetrySubmittingIdvWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.await

internal class SubmitIdvWorkflow @Inject constructor(
  private val submitIdvDataStore: SubmitIdvDataStore,
  private val retrySubmittingIdvWorkflow: Provider<RetrySubmittingIdvWorkflow>,
  private val authConfirmCancelWorkflow: Provider<AuthConfirmCancelWorkflow>,
  private val genericErrorWorkflow: Provider<SubmitIdvGenericErrorWorkflow>
) : StatefulWorkflow<KycOnboardingData, SubmitIdvState, SubmitIdvOutput, Map<PosLayering, Screen<*, *>>>() {

  // Restores the state parceled by snapshotState, falling back to submitting when there is none.
  override fun initialState(
    props: KycOnboardingData,
    snapshot: Snapshot?
  ): SubmitIdvState = snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // Snapshot bytes are copied into a plain array because Parcel.unmarshall takes a
        // ByteArray.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinds to the start, because unmarshall leaves the read position at the end and
        // readParcelable would otherwise find no data.
        parcel.setDataPosition(0)
        // The non-null assertion throws if the bytes hold no parcelable, so a malformed snapshot
        // fails here instead of falling back to SubmittingIdv.
        val state = parcel.readParcelable<SubmitIdvState>(Snapshot::class.java.classLoader)!!
        // Returns the parcel to Android's pool once the state has been read out.
        parcel.recycle()
        state
      } ?: SubmitIdvState.SubmittingIdv

  override fun render(
    renderProps: KycOnboardingData,
    renderState: SubmitIdvState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Only SubmittingIdv runs the request. Once render stops declaring the worker in other states,
    // the worker is cancelled and no late result reaches them.
    if (renderState is SubmitIdvState.SubmittingIdv) {
      // submitIdv is called with the current props on each render in this state, and the worker
      // awaits the returned Rx source.
      val submitIdv = submitIdvDataStore.submitIdv(renderProps)
      context.runningWorker(Worker.from { submitIdv.await() }) {
        when (it) {
          // Success and both rejection results end the step through an output and leave the state
          // unchanged. The two error results move to a state with its own screen.
          RequestCompletedResult.IdvSuccess -> action {
            setOutput(SubmitIdvOutput.Succeeded)
          }
          RequestCompletedResult.CouldNotVerify -> action {
            state = SubmitIdvState.ShowingIdvTryAgainError
          }
          RequestCompletedResult.IdvError -> action {
            state = SubmitIdvState.ShowingIdvGenericError
          }
          // Exceeding the attempt limit is reported to the parent the same way as an outright
          // rejection.
          RequestCompletedResult.MaxAttemptsExceeded,
          RequestCompletedResult.IdvRejected -> action {
            setOutput(SubmitIdvOutput.Rejected)
          }
        }
      }
    }

    // Every branch puts its screen on the SHEET layer; only PromptingConfirmCancel adds a DIALOG
    // layer.
    val screen = when (renderState) {
      SubmitIdvState.SubmittingIdv ->
        submittingIdvScreen(context.actionSink).toPosLayer(PosLayering.SHEET)
      SubmitIdvState.ShowingIdvTryAgainError ->
        showingIdvTryAgainErrorScreen(context).toPosLayer(PosLayering.SHEET)
      SubmitIdvState.ShowingIdvGenericError ->
        context.renderChild(genericErrorWorkflow.get()) {
          action {
            setOutput(SubmitIdvOutput.ReadyToRetry)
          }
        }.toPosLayer(PosLayering.SHEET)

      // The retry screen stays rendered underneath, so the confirm dialog appears over the screen
      // the user cancelled from.
      SubmitIdvState.PromptingConfirmCancel -> {
        val screen = showingIdvTryAgainErrorScreen(context)
        val dialog = context.renderChild(authConfirmCancelWorkflow.get()) {
          when (it) {
            AuthConfirmCancelOutput.CancelIdv -> action {
              setOutput(SubmitIdvOutput.ExitIdvFlow)
            }
            AuthConfirmCancelOutput.ContinueIdv -> action {
              setOutput(SubmitIdvOutput.ReadyToRetry)
            }
            // Dismissing the dialog only returns to the try-again state, while both of its buttons
            // end the step.
            AuthConfirmCancelOutput.Dismiss -> action {
              state = SubmitIdvState.ShowingIdvTryAgainError
            }
          }
        }
        PosLayering.partial(
            PosLayering.SHEET to screen,
            PosLayering.DIALOG to dialog
        )
      }
    }

    return screen
  }

  /**
   * Shared by ShowingIdvTryAgainError and PromptingConfirmCancel. Retrying ends the step with
   * ReadyToRetry, and cancelling opens the confirm dialog instead of exiting right away.
   */
  private fun showingIdvTryAgainErrorScreen(context: RenderContext): Screen<*, *> =
    context.renderChild(retrySubmittingIdvWorkflow.get()) {
      when (it) {
        RetrySubmittingIdvOutput.RetryIdv -> action {
          setOutput(SubmitIdvOutput.ReadyToRetry)
        }
        RetrySubmittingIdvOutput.CancelIdv -> action {
          state = SubmitIdvState.PromptingConfirmCancel
        }
      }
    }

  /**
   * Loading screen shown while the request runs. Its callback ends the step with Canceled without
   * going through the confirm dialog.
   */
  private fun submittingIdvScreen(
    actionSink: Sink<WorkflowAction<in KycOnboardingData, SubmitIdvState, out SubmitIdvOutput>>
  ) = BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Loading(R.string.auth_square_card_idv_verifying)
  ) {
    actionSink.send(action { setOutput(SubmitIdvOutput.Canceled) })
  }.asLegacyScreen()

  /**
   * Parcels the state into the bytes that initialState reads back.
   */
  override fun snapshotState(state: SubmitIdvState): Snapshot = state.toSnapshot()
}
