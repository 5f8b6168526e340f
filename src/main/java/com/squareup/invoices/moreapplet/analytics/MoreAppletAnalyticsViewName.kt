/*
 * Single view name logged when the invoices More screen is shown.
 */
package com.squareup.invoices.moreapplet.analytics

import com.squareup.analytics.EventNamedView

enum class MoreAppletAnalyticsViewName(private val value: String) : EventNamedView {
  MORE("Invoice More");

  override fun getName() = value
}
