package com.squareup.server.account

import com.squareup.server.account.status.Notification

/** Reading the buttons of a server [Notification]. */
object Notifications {
  /**
   * The notification's buttons in order: its [Notification.buttons], or, when it sends none there,
   * the single [Notification.button] of older servers (none if that is absent too).
   */
  @JvmStatic
  fun getButtons(notification: Notification): List<Notification.Button> =
    notification.buttons.takeUnless { it.isNullOrEmpty() } ?: listOfNotNull(notification.button)
}
