package com.squareup.pinpad.dialog

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.padlock.Padlock
import com.squareup.pinpad.dialog.impl.R
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * The software PIN pad as a dialog: it counts the digits entered (the reader holds the PIN itself),
 * says when the last PIN was wrong, and outputs each key press. Entry ends at submit, cancel or
 * skip; the next digit starts a new entry.
 */
class RealPinPadWorkflow @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride
) : StatefulWorkflow<PinPadProps, RealPinPadWorkflow.State, PinPadOutput,
    Map<PosLayering, Screen<*, *>>>(), PinPadWorkflow {

  enum class Entry {
    /** Waiting for the buyer's digits. */
    AWAITING_INPUT,
    /** The PIN was submitted, or entry was canceled or skipped. */
    SUBMITTED,
    /** The last PIN was wrong: the buyer enters it again. */
    INCORRECT,
    /** The last PIN was wrong and this is the last try. */
    INCORRECT_FINAL
  }

  data class State(val entry: Entry, val starCount: Int)

  override fun initialState(props: PinPadProps, snapshot: Snapshot?): State = State(
      entry = when {
        props.finalPinAttempt -> Entry.INCORRECT_FINAL
        props.isPinSubmitted -> Entry.INCORRECT
        else -> Entry.AWAITING_INPUT
      },
      starCount = 0
  )

  /** A new PIN request (a retry after a wrong PIN) starts a new entry. */
  override fun onPropsChanged(old: PinPadProps, new: PinPadProps, state: State): State =
    if (old == new) state else initialState(new, null)

  override fun render(
    renderProps: PinPadProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val starCount = renderState.starCount
    val enteringPin =
      renderState.entry != Entry.INCORRECT && renderState.entry != Entry.INCORRECT_FINAL
    // Clearing is offered once digits are in; before that the left key cancels.
    val allowPinClear = starCount != 0 && enteringPin
    val rightButton = when {
      !allowPinClear -> if (renderProps.canSkip) {
        Padlock.PinPadRightButtonState.SKIP_ENABLED
      } else {
        Padlock.PinPadRightButtonState.CHECK_INVALID
      }
      starCount < MIN_PIN_LENGTH -> Padlock.PinPadRightButtonState.CHECK_INVALID
      else -> Padlock.PinPadRightButtonState.CHECK_VALID
    }
    return PinPadDialogScreen(
        title = ResourceCharSequence(if (enteringPin) R.string.enter_your_pin else R.string.incorrect_pin),
        message = when (renderState.entry) {
          Entry.INCORRECT -> ResourceCharSequence(R.string.please_try_again)
          Entry.INCORRECT_FINAL -> ResourceCharSequence(R.string.emv_pin_final_retry)
          else -> null
        },
        cardInfo = renderProps.cardInfo,
        starsInfo = PinStarsState(starCount),
        digitsEnabled = !allowPinClear || starCount < MAX_PIN_LENGTH,
        allButtonsEnabled = renderState.entry != Entry.SUBMITTED,
        leftButton = if (allowPinClear) {
          Padlock.PinPadLeftButtonState.CLEAR
        } else {
          Padlock.PinPadLeftButtonState.CANCEL
        },
        rightButton = rightButton,
        buyerRes = buyerLocaleOverride.buyerRes,
        pinDigitEntered = { context.actionSink.send(digitEntered(it)) },
        pinClearClicked = { context.actionSink.send(cleared()) },
        pinSkipClicked = { context.actionSink.send(ended(PinPadOutput.PinSkipped)) },
        pinCancelClicked = { context.actionSink.send(ended(PinPadOutput.PinCanceled)) },
        pinSubmitClicked = { context.actionSink.send(ended(PinPadOutput.PinSubmitted)) },
        windowFocusLost = { context.actionSink.send(focusLost()) }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.DIALOG)
        .withPersistence(false)
  }

  override fun snapshotState(state: State): Snapshot? = null

  private fun digitEntered(digit: Int): WorkflowAction<PinPadProps, State, PinPadOutput> = action {
    state = if (state.entry == Entry.AWAITING_INPUT) {
      state.copy(starCount = state.starCount + 1)
    } else {
      State(Entry.AWAITING_INPUT, starCount = 1)
    }
    setOutput(PinPadOutput.PinDigitEntered(digit))
  }

  private fun cleared(): WorkflowAction<PinPadProps, State, PinPadOutput> = action {
    state = State(Entry.AWAITING_INPUT, starCount = 0)
    setOutput(PinPadOutput.PinCleared)
  }

  private fun ended(output: PinPadOutput): WorkflowAction<PinPadProps, State, PinPadOutput> =
    action {
      state = state.copy(entry = Entry.SUBMITTED)
      setOutput(output)
    }

  /** Losing focus counts only while the PIN is still being entered. */
  private fun focusLost(): WorkflowAction<PinPadProps, State, PinPadOutput> = action {
    if (state.entry != Entry.SUBMITTED) setOutput(PinPadOutput.PinFocusLost)
  }

  companion object {
    /** Submit is offered from 4 digits; digits stop at 12. */
    const val MIN_PIN_LENGTH = 4
    const val MAX_PIN_LENGTH = 12
  }
}
