package com.squareup.securetouch.accessibility.pinentry

import com.squareup.container.PosLayering
import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The accessible PIN pad, driven by the reader's secure touch events. */
interface SecureTouchAccessibilityPinEntryWorkflow :
  Workflow<SecureTouchAccessibilityPinEntryProps, SecureTouchResult, Map<PosLayering, Screen<*, *>>>

data class SecureTouchAccessibilityPinEntryProps(
  val pinEntryState: SecureTouchPinEntryState,
  val activatePinBypass: Boolean
)

sealed class SecureTouchAccessibilityPinEntryState {
  abstract val pinEntryState: SecureTouchPinEntryState
  abstract val digitsEntered: Int

  /** Waiting for the reader to take over the touch screen. */
  data class EnablingKeypad(
    val activatePinBypass: Boolean,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState() {
    override val digitsEntered: Int get() = 0
  }

  /** The PIN pad is drawn; its layout is still to be sent to the reader. */
  data class DisplayedAccessibleKeypad(
    val activatePinBypass: Boolean,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState() {
    override val digitsEntered: Int get() = 0
  }

  /** The buyer is entering the PIN; no digits are shown. */
  data class UsingAccessibleKeypad(
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  /** Digits one to nine are shown around [center]. */
  data class ShowingDigitsOneThroughNine(
    val center: SecureTouchPoint,
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  /** Digit zero is shown at [center]. */
  data class ShowingDigitZero(
    val center: SecureTouchPoint,
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()
}
