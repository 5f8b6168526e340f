/*
 * Forwards each click that reaches doClick on the fulfillment-time info icon to the details screen
 * as a ClickFulfillmentTimeInfoIcon event.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import android.widget.ImageView
import com.squareup.debounce.DebouncedOnClickListener

class FulfillmentTimeInfoIconClickListener(
  private val screen: OrderHubOrderDetailsScreen
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    (view as ImageView)
    screen.onEvent(OrderHubOrderDetailsScreen.Event.ClickFulfillmentTimeInfoIcon)
  }
}
