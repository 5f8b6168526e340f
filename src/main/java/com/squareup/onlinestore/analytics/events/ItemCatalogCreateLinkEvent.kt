package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreCreateLinkEvent

/**
 * A checkout link created from the item editor: the item's catalog token and name, the link's
 * description and the item's price as shown.
 */
data class ItemCatalogCreateLinkEvent(
  val itemToken: String?,
  val itemName: String?,
  val description: String,
  val displayPrice: String
) : OnlineStoreCreateLinkEvent() {
  override val source: LinkSource get() = LinkSource.CATALOG
}
