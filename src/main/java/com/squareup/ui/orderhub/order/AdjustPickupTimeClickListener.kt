/*
 * Forwards each click that reaches doClick to the details screen it was built with, as one
 * ClickAdjustPickupTime event.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

class AdjustPickupTimeClickListener(
  private val screen: OrderHubOrderDetailsScreen
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    (view as TextView)
    screen.onEvent(OrderHubOrderDetailsScreen.Event.ClickAdjustPickupTime)
  }
}
