/*
 * Renders the regular PIN pad from its props and from a state that counts reported digits and
 * tracks whether the reader still waits for the key layout. Every render keeps one worker on the
 * reader's event stream, and each event becomes an action that changes the count or emits an
 * output. The screen's onKeypadActive handler sends the layout to the reader and then clears the
 * waiting flag. No snapshot is written, so every start begins at zero digits and waiting.
 */
package com.squareup.securetouchkeypad

import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.KeypadAccessibilityPressed
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDeletePressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.SecureTouchFailure
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.SecureTouchUserCancelled
import com.squareup.securetouch.SecureTouchUserDone
import com.squareup.securetouchkeypad.SecureTouchKeypadScreen.SecureTouchKeypadScreenData
import com.squareup.securetouchkeypad.SecureTouchKeypadWorkflow.Output
import com.squareup.securetouchkeypad.SecureTouchKeypadWorkflow.Props
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Counts the digits the reader reports (the digits themselves stay in the reader), tells the
 * reader where the keys are once they are laid out, and ends when the reader says PIN entry is
 * done, cancelled or failed.
 */
class RealSecureTouchKeypadWorkflow @Inject constructor(
  private val cardReader: SecureTouchFeature
) : StatefulWorkflow<Props, RealSecureTouchKeypadWorkflow.State, Output, SecureTouchKeypadScreen>(),
  SecureTouchKeypadWorkflow {

  /**
   * Starts at zero digits and waiting; only the reader-event actions and the onKeypadActive
   * handler change it.
   */
  data class State(
    val digitsEntered: Int = 0,
    val waitingForKeypadLayout: Boolean = true
  )

  /**
   * The snapshot is ignored because snapshotState writes none, so every start is State().
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = State()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): SecureTouchKeypadScreen {
    /**
     * Running a worker of the same type under the same key on each render keeps the one
     * subscription going instead of starting another, so no reader event is counted twice.
     */
    context.runningWorker(cardReader.eventsFromReader().asWorker(), "secure-touch-reader-events") {
      onReaderEvent(it)
    }
    /**
     * showAccessibilityButton is always true and the orientation always portrait; the other fields
     * come from props and state.
     */
    return SecureTouchKeypadScreen(
      screenData = SecureTouchKeypadScreenData(
        pinEntryState = renderProps.pinEntryState,
        digitsEntered = renderState.digitsEntered,
        useHighContrastMode = renderProps.useHighContrastMode,
        activatePinBypass = renderProps.activatePinBypass,
        showAccessibilityButton = true,
        waitingForKeypadLayout = renderState.waitingForKeypadLayout
      ),
      displayOrientation = SecureTouchRegularKeypadActive.Orientation.PORTRAIT,
      onKeypadActive = context.eventHandler { keypadActive: SecureTouchRegularKeypadActive ->
        cardReader.sendToReader(keypadActive)
        // The layout is sent before the flag flips, and the flag only goes from true to false, so
        // any later call leaves it false.
        state = state.copy(waitingForKeypadLayout = false)
      },
      // The reader owns the touch screen; touches reported in development builds change nothing.
      onUnexpectedKeyPress = context.eventHandler { _: SecureTouchResult -> }
    )
  }

  /**
   * Each reader event becomes one action on the state; ending events leave the count as it is.
   */
  private fun onReaderEvent(event: SecureTouchFeatureEvent): WorkflowAction<Props, State, Output> =
    action {
      when (event) {
        KeypadDigitPressed -> state = state.copy(digitsEntered = state.digitsEntered + 1)
        // Delete with no digits stays at zero: 0 - 1 = -1, and maxOf(0, -1) gives 0.
        KeypadDeletePressed -> state = state.copy(digitsEntered = maxOf(0, state.digitsEntered - 1))
        KeypadClearPressed -> state = state.copy(digitsEntered = 0)
        // Asks the parent for accessibility help; the digit count is kept.
        KeypadAccessibilityPressed -> setOutput(Output.AccessibilityRequested)
        SecureTouchUserDone -> setOutput(Output.Finished(FinishedSecureTouchResult.Completed))
        is SecureTouchUserCancelled -> setOutput(Output.Finished(FinishedSecureTouchResult.Cancelled))
        // Done, cancel and failure each end with Finished, told apart by its result.
        SecureTouchFailure -> setOutput(Output.Finished(FinishedSecureTouchResult.Failed))
        else -> Unit
      }
    }

  /**
   * Null means nothing survives a restart, which matches initialState ignoring the snapshot.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
