/*
 * Action event with an enabled flag under the auto-migrated push notification name; neither
 * OrderManagerSettings analytics class logs it.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.settings.orderhub.OrderHubSettingsEvents.ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_SETTINGS

class OrderPushNotificationAutoMigratedFromSettingsEvent(val enabled: Boolean) : ActionEvent(
  ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_SETTINGS
)
