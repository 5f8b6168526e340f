package com.squareup.onlinestore.analytics

/**
 * Logged when a checkout link is created, with the place it was created from.
 */
data class OnlineStoreCreateLinkEvent(
  val source: LinkSource
) {
  enum class LinkSource {
    CATALOG
  }
}
