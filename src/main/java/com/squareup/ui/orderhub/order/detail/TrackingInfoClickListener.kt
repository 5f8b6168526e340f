/*
 * On a debounced click, invokes trackingInfoClickedAction; when that action is null, nothing is
 * invoked.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

internal class TrackingInfoClickListener(private val trackingInfoClickedAction: (() -> Unit)?) :
    DebouncedOnClickListener() {

  override fun doClick(v: View) {
    val label = v as TextView
    trackingInfoClickedAction?.invoke()
  }
}
