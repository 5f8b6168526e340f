package com.squareup.analytics.event

/** Logs the app's click and view events, to eventstream v2 and to the customer data platform. */
interface PosEs2CdpLogger {
  fun logClickEvent(clickEvent: ClickEvent)

  fun logViewEvent(viewEvent: ViewEvent)
}
