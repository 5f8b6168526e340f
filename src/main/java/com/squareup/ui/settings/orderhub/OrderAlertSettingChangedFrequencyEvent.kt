/*
 * Analytics action event that records the newly chosen order alert frequency value.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.event.v1.ActionEvent

class OrderAlertSettingChangedFrequencyEvent(val frequency: Long) : ActionEvent(
    OrderHubSettingsEvents.ORDER_HUB_CHANGED_ALERT_SETTINGS_FREQUENCY
)
