/*
 * Runs the optional name-click callback on each click that reaches doClick; a null callback makes
 * clicks do nothing.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

class CustomerNameClickListener(
  private val onNameClick: (() -> Unit)?
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    (view as TextView)
    onNameClick?.invoke()
  }
}
