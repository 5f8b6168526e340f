/*
 * Analytics action event logged under the auto-migrated event name, carrying a single enabled flag
 * as its payload.
 */
package com.squareup.ui.orderhub.push

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.orderhub.push.OrderHubPushNotificationEvents.ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_ALERTS

class OrderHubPushNotificationAutoMigratedFromAlertsEvent(
  val enabled: Boolean
) : ActionEvent(ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_ALERTS)
