/*
 * Implements the settings analytics interface with the event stream v2 catalog events. Each call
 * sends an om_settings event that names the setting and carries a flag. It matches the Es1 class
 * call for call, except for frequency. Here only whether the frequency changed is recorded:
 * logChangedNotificationSettingsFrequency does nothing, and logChangedAlertSettingsFrequency logs
 * the event.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.Analytics
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedAlertSettingsFrequency
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedNotificationSettingsEnabledCurbsideEvent
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedNotificationSettingsEnabledEvent
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedPrintRemoteOrdersEnabled
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedPushNotificationSettingsEnabled
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.ChangedQuickActionsSettings
import com.squareup.ui.settings.orderhub.OrderManagerSettingsCatalogEvent.SettingsPreviewedNotification

/**
 * Order Manager Settings analytics powered by ES2
 */
class OrderManagerSettingsEs2Analytics(
  private val analytics: Analytics
) : OrderManagerSettingsAnalytics {

  /**
   * Logs "Changed Notification Settings Enabled" with the new state as om_settings_enabled.
   */
  override fun logChangedNotificationSettingsEnabled(enabled: Boolean) {
    analytics.logEvent(
      ChangedNotificationSettingsEnabledEvent(enabled)
    )
  }

  /**
   * Same as the general notification event but with the curbside description, so the two can be
   * told apart in the logged data.
   */
  override fun logChangedNotificationSettingsEnabledCurbside(enabled: Boolean) {
    analytics.logEvent(
      ChangedNotificationSettingsEnabledCurbsideEvent(enabled)
    )
  }

  /**
   * No event is logged, so under this class the frequency value is never recorded.
   */
  override fun logChangedNotificationSettingsFrequency(frequency: Long) {
    // empty body
  }

  /**
   * The changed flag fills om_settings_enabled; passing true logs om_settings_enabled = true.
   */
  override fun logChangedAlertSettingsFrequency(changed: Boolean) {
    analytics.logEvent(
      ChangedAlertSettingsFrequency(changed)
    )
  }

  override fun logChangedPrintRemoteOrdersEnabled(enabled: Boolean) {
    analytics.logEvent(
      ChangedPrintRemoteOrdersEnabled(enabled)
    )
  }

  override fun logChangedPushNotificationSettingsEnabled(enabled: Boolean) {
    analytics.logEvent(
      ChangedPushNotificationSettingsEnabled(enabled)
    )
  }

  /**
   * Logs the shared object, so every preview sends an identical event with om_settings_enabled
   * true.
   */
  override fun logSettingsPreviewedNotification() {
    analytics.logEvent(
      SettingsPreviewedNotification
    )
  }

  override fun logChangedQuickActionsSettings(enabled: Boolean) {
    analytics.logEvent(
      ChangedQuickActionsSettings(enabled)
    )
  }
}
