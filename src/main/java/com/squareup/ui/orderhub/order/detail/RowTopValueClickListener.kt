/*
 * Click listener for a row's top value that forwards a debounced click to an optional callback.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

internal class RowTopValueClickListener(
  private val rowTopValueClick: (() -> Unit)?
) : DebouncedOnClickListener() {
  /**
   * The view is cast to TextView first, so a click from another view type throws before the
   * callback runs.
   */
  override fun doClick(v: View) {
    (v as TextView)
    // A null callback makes the click do nothing.
    rowTopValueClick?.invoke()
  }
}
