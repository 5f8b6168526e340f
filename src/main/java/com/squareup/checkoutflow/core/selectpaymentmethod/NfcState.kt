package com.squareup.checkoutflow.core.selectpaymentmethod

/** What the select method screen tells about contactless payments. */
enum class NfcState {
  /** The NFC field is on and a contactless reader waits for a tap. */
  AVAILABLE,

  /** Contactless payments are taken without this device's NFC field (the reader taps itself). */
  AVAILABLE_WITHOUT_TAP,

  /** No contactless payment can be taken. */
  DISABLED,

  /** The contactless reader stopped waiting; a retry turns it back on. */
  TIMED_OUT
}
