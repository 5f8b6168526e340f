/*
 * Runs a callback from an EditText when the keyboard reports a matching IME action or a matching
 * key goes down.
 */
package com.squareup.ui.login.internal

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.squareup.debounce.DebouncedOnEditorActionListener

/**
 * Invokes [onContinue] when one of [continueActionIds] is triggered, or when a key from
 * [continueKeyCodes] is pressed down.
 */
fun EditText.setOnContinueListener(
  continueActionIds: List<Int> = listOf(
      EditorInfo.IME_ACTION_GO,
      EditorInfo.IME_ACTION_NEXT,
      EditorInfo.IME_ACTION_DONE,
  ),
  continueKeyCodes: List<Int> = listOf(KeyEvent.KEYCODE_ENTER),
  onContinue: () -> Unit
) {
  setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
    // A null event never matches, and requiring ACTION_DOWN keeps a key press from matching again
    // on key up.
    private fun KeyEvent?.isContinueEvent(): Boolean =
        this?.run { action == KeyEvent.ACTION_DOWN && keyCode in continueKeyCodes } == true

    override fun doOnEditorAction(
      v: TextView,
      actionId: Int,
      event: KeyEvent?
    ): Boolean = if (actionId in continueActionIds || event.isContinueEvent()) {
      onContinue()
      // True consumes the event; otherwise false leaves it to the default handling.
      true
    } else false
  })
}
