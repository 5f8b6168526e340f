/*
 * Forwards each click that reaches doClick on the open-tabs transaction row to the details screen
 * as a ViewOpenTabsTransactionDetail event.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoRow

class OpenTabsTransactionDetailClickListener(
  private val screen: OrderHubOrderDetailsScreen
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    (view as NohoRow)
    screen.onEvent(OrderHubOrderDetailsScreen.Event.ViewOpenTabsTransactionDetail)
  }
}
