/*
 * Supplies the event name that both auto-SKU analytics events report.
 */
package com.squareup.autosku.event

import com.squareup.analytics.EventNamedAction

internal object AutoSkuEventName : EventNamedAction {
  override fun getName(): String = "Auto Generated SKU"
}
