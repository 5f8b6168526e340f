package com.squareup.onlinestore.analytics

/**
 * Logged when a checkout link is created, with the place it was created from.
 */
abstract class OnlineStoreCreateLinkEvent {
  abstract val source: LinkSource

  enum class LinkSource {
    CATALOG
  }
}
