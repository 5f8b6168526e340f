/*
 * Two states of an app upgrade notification: none, or one holding the notification.
 */
package com.squareup.gatekeeper.notification

import com.squareup.server.account.status.Notification

sealed class AppUpgradeNotificationState {
  object Idle : AppUpgradeNotificationState()
  class HasNotification(val notification: Notification) : AppUpgradeNotificationState()
}
