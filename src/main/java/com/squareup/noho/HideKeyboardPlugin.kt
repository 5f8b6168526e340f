/*
 * Keeps the row between attach and detach; on each focus change while attached, asks the input
 * method manager to hide the keyboard from the row's window if the row lost focus.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

/** Takes no room in the row; hides the soft keyboard once the row loses focus. */
public class HideKeyboardPlugin : NohoEditRow.Plugin {
  private var edit: NohoEditRow? = null

  override fun attach(editText: NohoEditRow) {
    edit = editText
  }

  override fun detach(editText: NohoEditRow) {
    edit = null
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(NohoEditRow.Side.END, 0, 0)

  override fun focusChanged() {
    // Without an attached row, focus changes do nothing.
    val edit = edit ?: return
    if (!edit.isFocused) {
      val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.hideSoftInputFromWindow(edit.windowToken, 0)
    }
  }
}
