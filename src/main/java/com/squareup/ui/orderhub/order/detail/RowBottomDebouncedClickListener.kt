/*
 * Debounced click listener for the bottom-row value; when the callback is null, a click does
 * nothing.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

class RowBottomDebouncedClickListener(
  private val rowBottomValueClickInlined: (() -> Unit)?
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    rowBottomValueClickInlined?.invoke()
  }
}
