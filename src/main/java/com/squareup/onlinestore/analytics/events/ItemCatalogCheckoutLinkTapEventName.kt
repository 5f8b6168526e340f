package com.squareup.onlinestore.analytics.events

/** The taps of the item editor's checkout link section; the value string carries the event text. */
enum class ItemCatalogCheckoutLinkTapEventName(val value: String) {
  SHARE_LINK("SPOS Items: Edit Item: Checkout Link: Share Link"),
}
