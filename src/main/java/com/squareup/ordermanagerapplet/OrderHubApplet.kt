/*
 * Abstract applet built on HistoryFactoryApplet over a lazily supplied PosContainer; subclasses
 * must implement both setting and resetting a badge count.
 */
package com.squareup.ordermanagerapplet

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.PosContainer
import dagger.Lazy

abstract class OrderHubApplet(
  container: Lazy<PosContainer>
) : HistoryFactoryApplet(container) {
  abstract fun resetBadgeCount()
  abstract fun setBadgeCount(newCount: Int)

  companion object {
    const val INTENT_SCREEN_EXTRA = "ORDER_HUB"
  }
}
