/*
 * Lists the analytics action names for order hub settings changes. Each constant carries the exact
 * string reported through getName from EventNamedAction.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.analytics.EventNamedAction

/**
 * value is what analytics records, so renaming a constant leaves the logged name unchanged, while
 * editing a string changes the event name that is reported.
 */
enum class OrderHubSettingsEvents(private val value: String) :
  EventNamedAction {
  ORDER_HUB_CHANGED_ALERT_SETTINGS_ENABLED("Order Hub: Changed Notification Settings Enabled"),
  ORDER_HUB_CHANGED_ALERT_SETTINGS_FREQUENCY("Order Hub: Changed Notification Settings Frequency"),
  ORDER_HUB_CHANGED_CURBSIDE_ALERT_SETTINGS_ENABLED("Order Hub: Changed Notification Settings Enabled: Curbside"),
  ORDER_HUB_CHANGED_PUSH_NOTIFICATION_SETTINGS_ENABLED("Order Hub: Changed Push Notification Settings Enabled"),
  ORDER_HUB_PUSH_NOTIFICATION_AUTO_MIGRATED_FROM_SETTINGS("Order Hub: Notification: Auto-migrated"),
    ORDER_HUB_PUSH_NOTIFICATION_PREVIEWED("Order Hub: Settings Previewed Notification"),
    ORDER_HUB_CHANGED_PRINTING_SETTINGS("Order Hub: Changed Printing Settings"),
    ORDER_HUB_CHANGED_QUICK_ACTIONS_SETTINGS("Order Hub: Changed Quick Actions Settings"),
  ;

  override fun getName() = value
}
