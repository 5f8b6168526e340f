package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.AccessibilityKeypadCenter
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDeletePressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.KeypadInvalidAction
import com.squareup.securetouch.SecureTouchFeatureEvent

/** The sound (or spoken message) that answers a reader event on the accessible PIN pad. */
sealed class SecureTouchAccessibilityPinEntryAudio {
  object ErrorAudio : SecureTouchAccessibilityPinEntryAudio()

  object RecognizedEntryAudio : SecureTouchAccessibilityPinEntryAudio()

  object SwipeAudio : SecureTouchAccessibilityPinEntryAudio()

  object TouchDownAudio : SecureTouchAccessibilityPinEntryAudio()

  object TooManyDigitsAudio : SecureTouchAccessibilityPinEntryAudio()

  object TooFewDigitsAudio : SecureTouchAccessibilityPinEntryAudio()

  object NoAudioRequired : SecureTouchAccessibilityPinEntryAudio()

  companion object {
    /**
     * A touch that brings up the digits sounds the touch-down tone, an entered digit the
     * recognized tone, a clear or delete the swipe tone, and a refused action its error.
     */
    fun secureTouchEventToAudio(event: SecureTouchFeatureEvent): SecureTouchAccessibilityPinEntryAudio =
      when (event) {
        is AccessibilityKeypadCenter -> TouchDownAudio
        is KeypadDigitPressed -> RecognizedEntryAudio
        is KeypadClearPressed, is KeypadDeletePressed -> SwipeAudio
        is KeypadInvalidAction.TooManyDigits -> TooManyDigitsAudio
        is KeypadInvalidAction.TooFewDigits -> TooFewDigitsAudio
        is KeypadInvalidAction -> ErrorAudio
        else -> NoAudioRequired
      }
  }
}
