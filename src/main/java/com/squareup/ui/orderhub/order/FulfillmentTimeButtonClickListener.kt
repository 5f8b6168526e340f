/*
 * Forwards each click that reaches doClick on the fulfillment-time button to the details screen as
 * a ClickAdjustFulfillmentTime event.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import android.view.ViewGroup
import com.squareup.debounce.DebouncedOnClickListener

class FulfillmentTimeButtonClickListener(
  private val screen: OrderHubOrderDetailsScreen
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    (view as ViewGroup)
    screen.onEvent(OrderHubOrderDetailsScreen.Event.ClickAdjustFulfillmentTime)
  }
}
