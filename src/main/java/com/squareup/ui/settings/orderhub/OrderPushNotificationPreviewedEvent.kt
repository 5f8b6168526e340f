/*
 * Action event with no data, sent by the Es1 analytics each time a notification preview is logged.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.settings.orderhub.OrderHubSettingsEvents.ORDER_HUB_PUSH_NOTIFICATION_PREVIEWED

class OrderPushNotificationPreviewedEvent : ActionEvent(
  ORDER_HUB_PUSH_NOTIFICATION_PREVIEWED
)
