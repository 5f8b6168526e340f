package com.squareup.notificationcenterdata.logging

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.notificationcenterdata.Notification
import javax.inject.Inject

/** Logs the notifications the app makes itself (those of [Notification.Source.LOCAL]). */
class LocalNotificationAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logLocalNotificationCreated(notification: Notification) {
    analytics.logEvent(LocalNotificationCreatedEvent(notification.id, notification.type.name))
  }

  /** A notification made on the device, by its id and type. */
  class LocalNotificationCreatedEvent(
    val notification_id: String,
    val notification_type: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Notification Center: Local Notification Created")
}
