/*
 * Models each user action on the PIN pad as a PinPadOutput value, and handleOutput forwards each
 * one to exactly one matching PinListener method.
 */
package com.squareup.pinpad.dialog

import com.squareup.ui.buyer.emv.pinpad.PinPresenter

sealed class PinPadOutput {
  /**
   * Only digit entries carry data; the other actions are singletons, matched by identity in when.
   */
  data class PinDigitEntered(val digit: Int) : PinPadOutput()
  object PinCleared : PinPadOutput()
  object PinSubmitted : PinPadOutput()
  object PinCanceled : PinPadOutput()
  object PinSkipped : PinPadOutput()
  object PinFocusLost : PinPadOutput()
}

/** Hands [output] to the legacy PIN dialog's [listener], which both PIN entry paths share. */
fun handleOutput(listener: PinPresenter.PinListener, output: PinPadOutput) {
  when (output) {
    is PinPadOutput.PinDigitEntered -> listener.onPinEntered(output.digit)
    PinPadOutput.PinCleared -> listener.onClear()
    PinPadOutput.PinSubmitted -> listener.onSubmit()
    PinPadOutput.PinCanceled -> listener.onCancel()
    PinPadOutput.PinSkipped -> listener.onSkip()
    PinPadOutput.PinFocusLost -> listener.onFocusLost()
  }
}
