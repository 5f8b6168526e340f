package com.squareup.tutorialv2

/**
 * How long a view keeps asking for layouts while a tutorial tip follows it: long enough for the
 * change that moves the view (a keyboard, a focus change) to settle.
 */
enum class RequestLayoutTimeout(val millis: Long) {
  FAST(500),
  FOCUS_CHANGE(1_000),
  KEYBOARD_VISIBILITY_CHANGE(1_500),
}
