/*
 * Attaches a debounced listener to a TextView that runs addTrackingClickedAction when clicked, if
 * that action is non-null.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

internal class TrackingClickCustomizer(private val addTrackingClickedAction: (() -> Unit)?) :
    Function1<TextView, Unit> {

  override fun invoke(customOnce: TextView) {
    customOnce.setOnClickListener(TrackingClickListener(addTrackingClickedAction))
  }
}
