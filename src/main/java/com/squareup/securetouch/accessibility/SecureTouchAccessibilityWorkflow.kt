package com.squareup.securetouch.accessibility

import com.squareup.container.PosLayering
import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Accessible PIN entry: the optional tutorial, then the accessible PIN pad. */
interface SecureTouchAccessibilityWorkflow :
  Workflow<SecureTouchAccessibilityInput, SecureTouchResult, Map<PosLayering, Screen<*, *>>>

data class SecureTouchAccessibilityInput(
  val pinEntryState: SecureTouchPinEntryState,
  val showAccessibilityTutorial: Boolean,
  val activatePinBypass: Boolean
)

sealed class SecureTouchAccessibilityState {
  abstract val pinEntryState: SecureTouchPinEntryState

  /** Deciding whether to show the tutorial first. */
  data class InitiateAccessibility(
    override val pinEntryState: SecureTouchPinEntryState,
    val showAccessibilityTutorial: Boolean
  ) : SecureTouchAccessibilityState()

  data class DisplayAccessibilityTutorial(
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityState()

  /**
   * The accessible PIN pad is up; TalkBack is set back to [setTalkBackEnabledOnFinish] when it
   * goes.
   */
  data class DisplayAccessibilityPinEntry(
    override val pinEntryState: SecureTouchPinEntryState,
    val setTalkBackEnabledOnFinish: Boolean
  ) : SecureTouchAccessibilityState()
}
