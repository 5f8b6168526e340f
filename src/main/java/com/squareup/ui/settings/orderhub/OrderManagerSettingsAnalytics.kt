/*
 * Declares the analytics calls made when order settings change, so callers can log without knowing
 * which event stream records them; OrderManagerSettingsEs1Analytics and
 * OrderManagerSettingsEs2Analytics implement it.
 */
package com.squareup.ui.settings.orderhub

/**
 * Interface to define analytics call for OrderManagerSettings
 */
interface OrderManagerSettingsAnalytics {
  fun logChangedNotificationSettingsEnabledCurbside(enabled: Boolean)
  /**
   * Takes whether the frequency changed rather than its value; only the Es2 class logs it.
   */
  fun logChangedAlertSettingsFrequency(changed: Boolean)
  /**
   * Takes the frequency value itself; only the Es1 class logs it.
   */
  fun logChangedNotificationSettingsFrequency(frequency: Long)
  fun logChangedNotificationSettingsEnabled(enabled: Boolean)
  fun logChangedPrintRemoteOrdersEnabled(enabled: Boolean)
  fun logChangedPushNotificationSettingsEnabled(enabled: Boolean)
  fun logSettingsPreviewedNotification()
  fun logChangedQuickActionsSettings(enabled: Boolean)
}
