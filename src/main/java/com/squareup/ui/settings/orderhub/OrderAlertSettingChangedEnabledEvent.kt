/*
 * Analytics action event that records whether order alerts were turned on or off.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent

class OrderAlertSettingChangedEnabledEvent(val enabled: Boolean) : ActionEvent(
    OrderHubSettingsEvents.ORDER_HUB_CHANGED_ALERT_SETTINGS_ENABLED
)
