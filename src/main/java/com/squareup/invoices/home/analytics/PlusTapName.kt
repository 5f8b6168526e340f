/*
 * Fixed tap name for PlusTapEvent; getName always returns one string.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.EventNamedTap

object PlusTapName : EventNamedTap {
  override fun getName(): String = "Invoice Navigation: Creation"
}
