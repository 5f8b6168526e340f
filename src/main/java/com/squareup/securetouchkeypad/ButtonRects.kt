package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchRect

/** Where the PIN pad's buttons around the digits are; some layouts have no delete button. */
internal data class ButtonRects(
  val cancelButtonRect: SecureTouchRect,
  val accessibilityButtonRect: SecureTouchRect,
  val doneButtonRect: SecureTouchRect,
  val deleteButtonRect: SecureTouchRect?
)
