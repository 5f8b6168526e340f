package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Whether [ancestor] is this view or holds it, however deep. */
internal fun View.isDescendantOf(ancestor: View): Boolean {
  var view: View? = this
  while (view != null) {
    if (view === ancestor) return true
    view = view.parent as? View
  }
  return false
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideSoftKeyboard() {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  imm?.hideSoftInputFromWindow(windowToken, 0)
}
