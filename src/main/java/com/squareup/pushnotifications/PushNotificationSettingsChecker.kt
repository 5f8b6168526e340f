package com.squareup.pushnotifications

/**
 * Interface for checking whether push notifications are enabled on the device.
 */
interface PushNotificationSettingsChecker {
  /**
   * Whether push notifications are enabled for the app in the system settings.
   */
  fun areSystemPushNotificationsEnabledForApp(): Boolean

  /** Whether the device supports push notification settings. */
  fun areSystemPushNotificationSettingsAvailable(): Boolean
}
