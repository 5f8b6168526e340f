/*
 * Drives the activation-code step of card activation as a state machine, rendering one child
 * workflow per state and choosing the next state from that child's output. A card already pending
 * two-factor confirmation starts at the code prompt. Any other card first has a code sent. A
 * successful send leads to the prompt, the entered code goes to verification, and a verified code
 * is emitted as output. A failed verification shows a failure screen that returns to the prompt,
 * while a failed send shows a screen that exits. State is written to a snapshot as a parcel and
 * read back when the workflow restarts.
 */
package com.squareup.balance.squarecard.activate.promptforcode

import android.os.Parcel
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.activationfailed.CardActivationFailedWorkflow
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeState.PromptingForActivationCode
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeState.SendingCardActivationCode
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeState.SendingCardActivationCodeFailed
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeState.VerifyingActivationCode
import com.squareup.balance.squarecard.activate.promptforcode.ConfirmActivationCodeState.VerifyingActivationCodeFailed
import com.squareup.balance.squarecard.activate.promptforcode.promptforactivation.PromptForActivationCodeOutput
import com.squareup.balance.squarecard.activate.promptforcode.promptforactivation.PromptForActivationCodeWorkflow
import com.squareup.balance.squarecard.activate.promptforcode.sendingcode.SendingCardActivatingCodeOutput
import com.squareup.balance.squarecard.activate.promptforcode.sendingcode.SendingCardActivatingCodeWorkflow
import com.squareup.balance.squarecard.activate.promptforcode.verifyingcode.VerifyActivationCodeFailedWorkflow
import com.squareup.balance.squarecard.activate.promptforcode.verifyingcode.VerifyActivationCodeOutput
import com.squareup.balance.squarecard.activate.promptforcode.verifyingcode.VerifyActivationCodeProps
import com.squareup.balance.squarecard.activate.promptforcode.verifyingcode.VerifyActivationCodeWorkflow
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * Props are the card being activated. The send-code child is held directly, while the other
 * children come from providers and are obtained with get() each time their state is rendered.
 */
class ConfirmActivationCodeWorkflow @Inject constructor(
  internal val analytics: ActivateSquareCardAnalytics,
  private val sendActivationCodeWorkflow: SendingCardActivatingCodeWorkflow,
  private val cardActivationFailedWorkflow: Provider<CardActivationFailedWorkflow>,
  private val promptForActivationCodeWorkflow: Provider<PromptForActivationCodeWorkflow>,
  private val verifyActivationCodeWorkflow: Provider<VerifyActivationCodeWorkflow>,
  private val verifyActivationCodeFailedWorkflow: Provider<VerifyActivationCodeFailedWorkflow>
) : StatefulWorkflow<CardData, ConfirmActivationCodeState, ConfirmActivationCodeOutput, Screen<*, *>>() {
  override fun initialState(
    props: CardData,
    snapshot: Snapshot?
  ): ConfirmActivationCodeState {
    // An empty snapshot counts as no snapshot.
    val restored = snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          // The snapshot bytes are the parcel form written by snapshotState, so they are
          // unmarshalled back into a Parcel here.
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be rewound
          // before reading or nothing would be found.
          parcel.setDataPosition(0)
          // The !! throws if the parcel decodes to null, so a non-empty snapshot must hold a
          // state. The parcel is recycled only after a successful read.
          parcel.readParcelable<ConfirmActivationCodeState>(Snapshot::class.java.classLoader)!!
              .also { parcel.recycle() }
        }
    // With no snapshot, or an empty one, the start state is derived from the card props.
    return restored ?: initialState(props)
  }

  /**
   * Cards already pending 2FA go straight to the code prompt; otherwise a code is sent first.
   */
  private fun initialState(props: CardData): ConfirmActivationCodeState {
    // For example, a card in ACTIVE_PENDING_2FA already has a code outstanding, so it skips
    // sending and shows the prompt.
    return if (props.card_state == ListCardsResponse.CardData.CardState.ACTIVE_PENDING_2FA) {
      PromptingForActivationCode
    } else {
      SendingCardActivationCode
    }
  }

  override fun render(
    renderProps: CardData,
    renderState: ConfirmActivationCodeState,
    context: RenderContext
  ): Screen<*, *> {
    return when (renderState) {
      SendingCardActivationCode -> {
        context.renderChild(sendActivationCodeWorkflow, renderProps) { output ->
          when (output) {
            // The send child's props are the same card data, and a successful send simply moves to
            // the prompt.
            SendingCardActivatingCodeOutput.Success -> action { state = PromptingForActivationCode }
            SendingCardActivatingCodeOutput.Failure -> action {
              // The error screen is logged before the state change, so the event is recorded once
              // per failed send.
              analytics.logSendActivationEmailErrorScreen()
              state = SendingCardActivationCodeFailed
            }
            SendingCardActivatingCodeOutput.Back -> finishWithoutCompletion
          }
        }
      }
      PromptingForActivationCode -> {
        context.renderChild(promptForActivationCodeWorkflow.get(), renderProps) { output ->
          when (output) {
            PromptForActivationCodeOutput.Back -> finishWithoutCompletion
            is PromptForActivationCodeOutput.CodeEntered -> action {
              // The entered code is kept in the state so the verify child can receive it as props
              // and a later success can report it.
              state = VerifyingActivationCode(output.code)
            }
            // A resend goes back through the send step, which on success returns to this prompt.
            PromptForActivationCodeOutput.ResendCode -> action {
              state = SendingCardActivationCode
            }
          }
        }
      }
      is VerifyingActivationCode -> {
        context.renderChild(
            verifyActivationCodeWorkflow.get(),
            VerifyActivationCodeProps(renderState.code)
        ) { output ->
          when (output) {
            VerifyActivationCodeOutput.Cancelled -> finishWithoutCompletion
            VerifyActivationCodeOutput.Success -> action {
              (state as? VerifyingActivationCode)?.let {
                setOutput(ConfirmActivationCodeOutput.ActivatedSuccessfully(it.code))
              }
            }
            is VerifyActivationCodeOutput.Failure -> action {
              // The failure result is kept in the state so the failure child can be rendered with
              // it.
              state = VerifyingActivationCodeFailed(output.result)
            }
          }
        }
      }
      is VerifyingActivationCodeFailed -> {
        context.renderChild(
            verifyActivationCodeFailedWorkflow.get(),
            renderState.failureReason
        ) {
          // Whatever the failure screen outputs is ignored, and the flow returns to the prompt for
          // another attempt.
          action {
            state = PromptingForActivationCode
          }
        }
      }
      SendingCardActivationCodeFailed -> {
        // Any output of the send-failure screen ends the workflow without activating the card.
        context.renderChild(cardActivationFailedWorkflow.get()) { finishWithoutCompletion }
      }
    }
  }

  /**
   * Mirrors initialState: the parcelable state is written as bytes that initialState unmarshalls.
   */
  override fun snapshotState(state: ConfirmActivationCodeState): Snapshot {
    return state.toSnapshot()
  }

  /**
   * One shared action is used by every back, cancel and exit path, so all of them emit the same
   * ExitWithoutCompletion output.
   */
  private val finishWithoutCompletion =
    action { setOutput(ConfirmActivationCodeOutput.ExitWithoutCompletion) }
}
