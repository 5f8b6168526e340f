package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreTapEvent

/** A tap of the item editor's checkout link section, on the link of the item [itemToken]. */
class ItemCatalogCheckoutLinkTapEvent(
  name: ItemCatalogCheckoutLinkTapEventName,
  itemToken: String?
) : OnlineStoreTapEvent() {
  /** A null or blank token yields the name alone. */
  override val description =
    if (itemToken.isNullOrBlank()) name.value else "${name.value}: $itemToken"
}
