package com.squareup.ui.market.ui.extensions

import android.view.View

/** Whether [ancestor] is this view or holds it, however deep. */
internal fun View.isDescendantOf(ancestor: View): Boolean {
  var view: View? = this
  while (view != null) {
    if (view === ancestor) return true
    view = view.parent as? View
  }
  return false
}
