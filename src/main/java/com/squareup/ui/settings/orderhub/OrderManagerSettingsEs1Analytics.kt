/*
 * Implements the settings analytics interface with the older action events. Each call builds one
 * event object and passes it to the injected analytics logger. The alert frequency is logged by
 * its numeric value here. The changed-flag frequency call logs nothing.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.Analytics

/**
 * Order Manager Settings analytics powered by ES1
 */
class OrderManagerSettingsEs1Analytics(
  private val analytics: Analytics
) : OrderManagerSettingsAnalytics {

  override fun logChangedNotificationSettingsEnabled(enabled: Boolean) {
    analytics.logEvent(
      OrderAlertSettingChangedEnabledEvent(enabled)
    )
  }

  override fun logChangedNotificationSettingsEnabledCurbside(enabled: Boolean) {
    analytics.logEvent(
      OrderCurbsideAlertSettingChangedEnabledEvent(enabled)
    )
  }

  /**
   * The Long goes straight into the event constructor, so the numeric frequency itself is
   * recorded.
   */
  override fun logChangedNotificationSettingsFrequency(frequency: Long) {
    analytics.logEvent(
      OrderAlertSettingChangedFrequencyEvent(frequency)
    )
  }

  /**
   * Nothing is logged for the changed flag under this class.
   */
  override fun logChangedAlertSettingsFrequency(changed: Boolean) {
    // empty body
  }

  override fun logChangedPrintRemoteOrdersEnabled(enabled: Boolean) {
    analytics.logEvent(
      OrderPrintingSettingChangedEvent(enabled)
    )
  }

  override fun logChangedPushNotificationSettingsEnabled(enabled: Boolean) {
    analytics.logEvent(
      OrderPushNotificationSettingChangedEnabledEvent(enabled)
    )
  }

  /**
   * A fresh event object is built on every call, while the Es2 class reuses one shared object.
   */
  override fun logSettingsPreviewedNotification() {
    analytics.logEvent(
      OrderPushNotificationPreviewedEvent()
    )
  }

  override fun logChangedQuickActionsSettings(enabled: Boolean) {
    analytics.logEvent(
      OrderQuickActionsSettingChangedEvent(enabled)
    )
  }
}
