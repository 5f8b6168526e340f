package com.squareup.ui.items

import com.squareup.analytics.event.v1.ActionEvent

/**
 * [ActionEvent] for when the bookable online status for an
 * item has changed.
 */
class BookableOnlineActionEvent(bookable_online: Boolean) :
    ActionEvent(BookableOnlineActionName.BOOKABLE_ONLINE_ACTION_NAME) {
  /**
   * Holds the new bookable online status carried with this event.
   */
  val bookable_online: Boolean = bookable_online
}
