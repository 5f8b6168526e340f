/*
 * Debounced click listener for the top-row value; a null callback makes each click a no-op.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

class RowTopDebouncedClickListener(
  private val rowTopValueClickInlined: (() -> Unit)?
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    rowTopValueClickInlined?.invoke()
  }
}
