/*
 * Enum of Order Hub analytics event names; each constant stores its display string and hands it
 * back from getName to the analytics library.
 */
package com.squareup.ui.orderhub.push

import com.squareup.analytics.EventNamedAction

/**
 * Analytics events for Order Hub push notifications.
 */
internal enum class OrderHubPushNotificationEvents(private val value: String) : EventNamedAction {
  ORDER_HUB_PUSH_NOTIFICATION_RECEIVED("Order Hub: Push Notification Received"),
  ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_ALERTS("Order Hub: Notification: Auto-migrated");

  override fun getName(): String = value
}
