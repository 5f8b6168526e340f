package com.squareup.securetouch

import com.squareup.container.PosLayering
import com.squareup.securetouch.EnableAccessibleKeypadDialogScreen.EnableAccessibleKeypadDialogEvent
import com.squareup.securetouch.SecureTouchMode.AccessibilityMode
import com.squareup.securetouch.SecureTouchMode.RegularMode
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityInput
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityWorkflow
import com.squareup.securetouchkeypad.SecureTouchKeypadWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Secure touch PIN entry: tells the reader to take over the touch screen, then shows the regular
 * PIN pad or, in accessibility mode, the accessible PIN entry. On the regular pad the accessibility
 * button asks whether to switch to the accessible pad; switching ends this run with
 * [EnableSecureTouchAccessibilityMode], so it starts again in that mode.
 */
class RealSecureTouchWorkflow @Inject constructor(
  private val secureTouchFeature: SecureTouchFeature,
  private val keypadWorkflow: SecureTouchKeypadWorkflow,
  private val accessibilityWorkflow: SecureTouchAccessibilityWorkflow
) : StatefulWorkflow<SecureTouchProps, RealSecureTouchWorkflow.State, SecureTouchResult,
  Map<PosLayering, Screen<*, *>>>(),
  SecureTouchWorkflow {

  sealed class State {
    object ShowingKeypad : State()

    /** The buyer pressed the accessibility button; asking whether to switch pads. */
    object AskingToEnableAccessibleKeypad : State()
  }

  override fun initialState(
    props: SecureTouchProps,
    snapshot: Snapshot?
  ): State = State.ShowingKeypad

  override fun render(
    renderProps: SecureTouchProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    context.runningSideEffect("initiate-secure-touch-${renderProps.secureTouchMode}") {
      secureTouchFeature.sendToReader(InitiateSecureTouch)
    }
    val pinRequest = renderProps.pinRequestData
    return when (renderProps.secureTouchMode) {
      AccessibilityMode -> context.renderChild(
        accessibilityWorkflow,
        SecureTouchAccessibilityInput(
          pinEntryState = pinRequest.pinEntryState,
          // The tutorial is offered on the first try only.
          showAccessibilityTutorial = pinRequest.pinEntryState == PinFirstTry,
          activatePinBypass = pinRequest.isBypassAllowed
        )
      ) { result -> action { setOutput(result) } }

      RegularMode -> {
        val keypad = context.renderChild(
          keypadWorkflow,
          SecureTouchKeypadWorkflow.Props(pinRequest.pinEntryState, pinRequest.isBypassAllowed)
        ) { output ->
          action {
            when (output) {
              is SecureTouchKeypadWorkflow.Output.Finished -> setOutput(output.result)
              SecureTouchKeypadWorkflow.Output.AccessibilityRequested ->
                state = State.AskingToEnableAccessibleKeypad
            }
          }
        }
        val body = DisplayingKeypadScreen(
          keypadRendering = keypad,
          isWaitingForLayout = keypad.screenData.waitingForKeypadLayout
        ).asLegacyScreen()
        val dialog = when (renderState) {
          State.ShowingKeypad -> null
          State.AskingToEnableAccessibleKeypad -> EnableAccessibleKeypadDialogScreen(
            onEvent = context.eventHandler { event: EnableAccessibleKeypadDialogEvent ->
              when (event) {
                EnableAccessibleKeypadDialogEvent.EnableAccessibleKeypad ->
                  setOutput(EnableSecureTouchAccessibilityMode)
                EnableAccessibleKeypadDialogEvent.HideDialog -> state = State.ShowingKeypad
              }
            }
          ).asLegacyScreen()
        }
        PosLayering.dialogStack(body, dialog)
      }
    }
  }

  override fun snapshotState(state: State): Snapshot? = null
}
