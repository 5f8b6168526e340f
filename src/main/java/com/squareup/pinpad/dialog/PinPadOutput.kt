package com.squareup.pinpad.dialog

/**
 * Each event the pin view reports maps to exactly one PinPadDialogScreen callback.
 */
sealed class PinPadOutput {
  data class PinDigitEntered(val digit: Int) : PinPadOutput()
  object PinCleared : PinPadOutput()
  object PinSubmitted : PinPadOutput()
  object PinCanceled : PinPadOutput()
  object PinSkipped : PinPadOutput()
  object PinFocusLost : PinPadOutput()
}
