package com.squareup.ui.items

import com.squareup.analytics.EventNamedAction

/**
 * [EventNamedAction]s for when the bookable online status for an
 * item has changed.
 */
enum class BookableOnlineActionName(private val value: String) : EventNamedAction {
  BOOKABLE_ONLINE_ACTION_NAME("Service: Tap Bookable by Customers Online");

  /**
   * Returns the analytics action string, not the enum constant's name.
   */
  override fun getName(): String = value
}
