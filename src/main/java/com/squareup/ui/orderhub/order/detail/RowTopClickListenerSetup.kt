/*
 * Sets a top-row TextView to share its parent's drawable state and to run the optional callback
 * through a debounced click listener.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

internal class RowTopClickListenerSetup(
  private val rowTopValueClick: (() -> Unit)?
) : (TextView) -> Unit {
  override fun invoke(view: TextView) {
    view.isDuplicateParentStateEnabled = true
    view.setOnClickListener(RowTopDebouncedClickListener(rowTopValueClick))
  }
}
