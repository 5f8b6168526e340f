/*
 * Attaches a debounced listener to a TextView that runs trackingInfoClickedAction when clicked, if
 * that action is non-null.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

internal class TrackingInfoClickCustomizer(private val trackingInfoClickedAction: (() -> Unit)?) :
    Function1<TextView, Unit> {

  override fun invoke(customOnce: TextView) {
    customOnce.setOnClickListener(TrackingInfoClickListener(trackingInfoClickedAction))
  }
}
