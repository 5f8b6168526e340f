/*
 * Action event sent by the Es1 analytics when push notifications are toggled, with enabled holding
 * the new state.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.ui.settings.orderhub.OrderHubSettingsEvents.ORDER_HUB_CHANGED_PUSH_NOTIFICATION_SETTINGS_ENABLED

class OrderPushNotificationSettingChangedEnabledEvent(val enabled: Boolean) :
  ActionEvent(
    ORDER_HUB_CHANGED_PUSH_NOTIFICATION_SETTINGS_ENABLED
  )
