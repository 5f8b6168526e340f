package com.squareup.analytics.event

/**
 * An event that names the consent category it belongs to, by the category's id; events that
 * don't are taken as performance and analytics events.
 */
interface CategorizedEvent {
  @Suppress("PropertyName")
  val event_category_id: String
}
