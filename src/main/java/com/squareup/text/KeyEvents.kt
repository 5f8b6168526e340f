package com.squareup.text

import android.view.KeyEvent

/** Reading key events from text fields. */
object KeyEvents {
  /** The enter key going down on a hardware keyboard; editor actions give no event (null). */
  @JvmStatic
  fun isKeyboardEnterPress(event: KeyEvent?): Boolean =
    event != null &&
        event.keyCode == KeyEvent.KEYCODE_ENTER &&
        event.action == KeyEvent.ACTION_DOWN
}
