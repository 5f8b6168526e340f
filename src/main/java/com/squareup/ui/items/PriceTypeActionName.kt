/*
 * Holds the single price-type event name; getName returns its stored string for analytics.
 */
package com.squareup.ui.items

import com.squareup.analytics.EventNamedAction

enum class PriceTypeActionName(private val value: String) : EventNamedAction {
  PRICE_TYPE_ACTION_NAME("Service: Set Price type");

  override fun getName(): String {
    return value
  }
}
