/*
 * Defines the alert delay choices, each an interval paired with a time unit. A nested converter
 * stores a choice by its enum name, so it can be kept as a string preference.
 */
package com.squareup.orderhub.settings

import com.f2prateek.rx.preferences2.Preference
import java.util.concurrent.TimeUnit

/**
 * Enum to represent the available delay options for Order Alerts.
 */
enum class OrderHubAlertsFrequency(val interval: Long, val timeUnit: TimeUnit) {
  IMMEDIATELY(interval = 0, timeUnit = TimeUnit.MINUTES),
  MINUTES_5(interval = 5, timeUnit = TimeUnit.MINUTES),
  MINUTES_15(interval = 15, timeUnit = TimeUnit.MINUTES),
  MINUTES_30(interval = 30, timeUnit = TimeUnit.MINUTES);

  companion object {
    val DEFAULT = IMMEDIATELY
  }

  object Converter : Preference.Converter<OrderHubAlertsFrequency> {
    override fun deserialize(serialized: String): OrderHubAlertsFrequency {
      return try {
        // valueOf throws IllegalArgumentException for any unknown name, such as a stored value
        // whose constant no longer exists; that case falls back to DEFAULT, IMMEDIATELY.
        valueOf(serialized)
      } catch (e: IllegalArgumentException) {
        DEFAULT
      }
    }

    override fun serialize(value: OrderHubAlertsFrequency): String {
      return value.name
    }
  }
}
