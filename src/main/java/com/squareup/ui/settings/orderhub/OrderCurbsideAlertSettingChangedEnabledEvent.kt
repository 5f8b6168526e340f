/*
 * Analytics action event that records whether curbside order alerts were turned on or off.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent

class OrderCurbsideAlertSettingChangedEnabledEvent(
  val enabled: Boolean
) : ActionEvent(OrderHubSettingsEvents.ORDER_HUB_CHANGED_CURBSIDE_ALERT_SETTINGS_ENABLED)
