/*
 * Runs the card-information step of Square card activation as a three-state machine: prompting for
 * details, verifying them, and showing a failed verification. Each state renders one child
 * workflow with the props it needs. That child's output either moves to another state or ends this
 * workflow with Back or FinishedWithSuccess. Swiped cards are converted to card data before
 * verifying, and failures can carry the entered details back to the prompt for a retry. State is
 * persisted as a Parcelable snapshot.
 */
package com.squareup.balance.squarecard.activate.cardinfo

import com.squareup.balance.squarecard.activate.cardinfo.failed.VerifySquareCardInfoFailedOutput
import com.squareup.balance.squarecard.activate.cardinfo.failed.VerifySquareCardInfoFailedProps
import com.squareup.balance.squarecard.activate.cardinfo.failed.VerifySquareCardInfoFailedWorkflow
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoOutput
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoProps
import com.squareup.balance.squarecard.activate.cardinfo.prompt.PromptForSquareCardInfoWorkflow
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoOutput
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoWorkflow
import com.squareup.payment.CardConverter
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

class ConfirmSquareCardInfoWorkflow @Inject constructor(
  private val cardConverter: CardConverter,
  private val promptForSquareCardInfoWorkflow: PromptForSquareCardInfoWorkflow,
  private val verifySquareCardInfoWorkflow: Provider<VerifySquareCardInfoWorkflow>,
  private val verifySquareCardInfoFailedWorkflow: Provider<VerifySquareCardInfoFailedWorkflow>
) : StatefulWorkflow<ConfirmSquareCardInfoProps, ConfirmSquareCardInfoState, ConfirmSquareCardInfoOutput, Screen<*, *>>() {

  /**
   * A restored snapshot takes priority over props; without one, the flow starts at the prompt with
   * the state's default arguments.
   */
  override fun initialState(
    props: ConfirmSquareCardInfoProps,
    snapshot: Snapshot?
  ): ConfirmSquareCardInfoState =
    snapshot?.toParcelable<ConfirmSquareCardInfoState>()
        ?: ConfirmSquareCardInfoState.PromptingForSquareCardInfo()

  override fun render(
    renderProps: ConfirmSquareCardInfoProps,
    renderState: ConfirmSquareCardInfoState,
    context: RenderContext
  ): Screen<*, *> = when (renderState) {
    is ConfirmSquareCardInfoState.PromptingForSquareCardInfo -> context.renderChild(
        promptForSquareCardInfoWorkflow,
        PromptForSquareCardInfoProps(renderProps.card, renderState.cardDetails)
    ) { output ->
      when (output) {
        // Back only emits output to the parent; the state stays at the prompt.
        PromptForSquareCardInfoOutput.Back -> action {
          setOutput(ConfirmSquareCardInfoOutput.Back)
        }
        is PromptForSquareCardInfoOutput.SubmitManualCardInfo -> action {
          state = ConfirmSquareCardInfoState.VerifyingSquareCardInfo.WithManualEntry(
              output.cardInfoDetails
          )
        }
        is PromptForSquareCardInfoOutput.SubmitSwipedCardInfo -> action {
          // The swiped card is converted through CardConverter inside the action, so the verifying
          // state holds converted card data rather than the raw swipe.
          state = ConfirmSquareCardInfoState.VerifyingSquareCardInfo.WithCardSwipe(
              cardConverter.getCardData(output.card)
          )
        }
      }
    }

    is ConfirmSquareCardInfoState.VerifyingSquareCardInfo -> context.renderChild(
        verifySquareCardInfoWorkflow.get(),
        renderState.toVerifySquareCardProps(renderProps.activationToken)
    ) { output ->
      action {
        // Outputs only apply while still verifying.
        val info = state as? ConfirmSquareCardInfoState.VerifyingSquareCardInfo
        // The cast reads the state current when the action runs, not the renderState captured at
        // render time.
        if (info != null) {
          when (output) {
            VerifySquareCardInfoOutput.VerificationCanceled -> {
              state = ConfirmSquareCardInfoState.PromptingForSquareCardInfo(info.cardDetails())
            }
            is VerifySquareCardInfoOutput.VerificationCompleted -> {
              // Success emits output without changing state, which stays verifying.
              setOutput(ConfirmSquareCardInfoOutput.FinishedWithSuccess(output.isPinSet))
            }
            is VerifySquareCardInfoOutput.VerificationFailed -> {
              // The flag is true only for INCORRECT_INFO; any other failure reason shows the
              // failure screen with false.
              state = ConfirmSquareCardInfoState.VerifyingSquareCardInfoFailed(
                  info.cardDetails(),
                  output.reason ==
                      VerifySquareCardInfoOutput.VerificationFailed.VerificationFailureReason.INCORRECT_INFO
              )
            }
          }
        }
      }
    }

    is ConfirmSquareCardInfoState.VerifyingSquareCardInfoFailed -> context.renderChild(
        verifySquareCardInfoFailedWorkflow.get(),
        VerifySquareCardInfoFailedProps(renderState.isIncorrectCardInfo)
    ) { output ->
      // Confirming the failure keeps the entered details; going back clears them.
      val cardDetails = when (output) {
        VerifySquareCardInfoFailedOutput.ConfirmedFailure -> renderState.cardDetails
        VerifySquareCardInfoFailedOutput.BackFromFailure -> null
      }
      // Either failure output returns to the prompt; only the prefilled details differ.
      action {
        state = ConfirmSquareCardInfoState.PromptingForSquareCardInfo(cardDetails)
      }
    }
  }

  /**
   * This must round-trip with toParcelable in initialState, so every state subclass has to survive
   * Parcel serialization.
   */
  override fun snapshotState(state: ConfirmSquareCardInfoState): Snapshot = state.toSnapshot()
}
