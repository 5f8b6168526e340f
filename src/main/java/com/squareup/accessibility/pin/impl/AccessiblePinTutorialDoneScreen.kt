/*
 * A rendering for the tutorial's last screen that turns each of its three events into one of the
 * callbacks it was built with.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.AbortTutorial
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.PinEntryScreen
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.ReplayTutorial
import com.squareup.workflow.pos.legacy.LayerRendering

/** The tutorial's last screen: view it again, go on to enter the PIN, or leave. */
data class AccessiblePinTutorialDoneScreen(
  val onViewAgain: () -> Unit,
  val onExit: () -> Unit,
  val skipTutorial: () -> Unit
) : LayerRendering {
  /**
   * The when covers every subclass of the sealed event, so adding an event fails to compile until
   * it is mapped here. The result is whatever the chosen callback returns, which is Unit.
   */
  fun onEvent(event: AccessiblePinTutorialDoneEvent) =
    when (event) {
      ReplayTutorial -> onViewAgain()
      // PinEntryScreen is handled by onExit.
      PinEntryScreen -> onExit()
      AbortTutorial -> skipTutorial()
    }

  sealed class AccessiblePinTutorialDoneEvent {
    object ReplayTutorial : AccessiblePinTutorialDoneEvent()

    object PinEntryScreen : AccessiblePinTutorialDoneEvent()

    object AbortTutorial : AccessiblePinTutorialDoneEvent()
  }
}
