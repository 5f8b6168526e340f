/*
 * Defines the event stream v2 events for order settings. Every event shares the event name
 * om_settings. Each carries a fixed description of which setting changed plus an enabled flag.
 * Because the constructor is private, only the nested types below can extend it.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.eventstream.v2.AppEvent

/**
 * om_settings_event_value names the setting that changed, and om_settings_enabled carries its new
 * state or, for some events, whether something changed.
 */
abstract class OrderManagerSettingsCatalogEvent private constructor(
  val om_settings_event_value: String,
  val om_settings_enabled: Boolean
) : AppEvent(eventName = "om_settings") {

  class ChangedNotificationSettingsEnabledEvent(enabled: Boolean) :
    OrderManagerSettingsCatalogEvent(
      om_settings_event_value = "Changed Notification Settings Enabled",
      om_settings_enabled = enabled
    )

  class ChangedNotificationSettingsEnabledCurbsideEvent(enabled: Boolean) :
    OrderManagerSettingsCatalogEvent(
      om_settings_event_value = "Changed Notification Settings Enabled: Curbside",
      om_settings_enabled = enabled
    )

  class ChangedPrintRemoteOrdersEnabled(
    enabled: Boolean
  ) : OrderManagerSettingsCatalogEvent(
    om_settings_event_value = "Changed Print Remote Orders Enabled",
    om_settings_enabled = enabled
  )

  class ChangedPushNotificationSettingsEnabled(
    enabled: Boolean
  ) : OrderManagerSettingsCatalogEvent(
    om_settings_event_value = "Changed Push Notification Settings Enabled",
    om_settings_enabled = enabled
  )

  /**
   * A single object because it takes no input; its enabled field is always true.
   */
  object SettingsPreviewedNotification : OrderManagerSettingsCatalogEvent(
    om_settings_event_value = "Settings Previewed Notification",
    om_settings_enabled = true
  )

  class ChangedQuickActionsSettings(
    enabled: Boolean
  ) : OrderManagerSettingsCatalogEvent(
    om_settings_event_value = "Changed Quick Actions Settings",
    om_settings_enabled = enabled
  )

  /**
   * Despite the parameter name, callers pass whether the alert frequency changed, not a frequency
   * value.
   */
  class ChangedAlertSettingsFrequency(
    enabled: Boolean
  ) : OrderManagerSettingsCatalogEvent(
    om_settings_event_value = "Changed Alert Settings Frequency",
    om_settings_enabled = enabled
  )
}
