package com.squareup.onlinestore.analytics

/** Logs the online store's events: links created, taps and views. */
interface OnlineStoreAnalytics {
  fun logCreateLink(event: OnlineStoreCreateLinkEvent)

  fun logTap(event: OnlineStoreTapEvent)

  fun logView(event: OnlineStoreViewEvent)
}
