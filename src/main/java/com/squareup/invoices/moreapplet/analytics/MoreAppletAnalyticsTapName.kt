/*
 * Fixed tap names for the invoices More screen, one per destination it links to; getName returns
 * the string each constant is given.
 */
package com.squareup.invoices.moreapplet.analytics

import com.squareup.analytics.EventNamedTap

enum class MoreAppletAnalyticsTapName(private val value: String) : EventNamedTap {
  MORE_DEPOSITS("Invoice More: Deposits"),
  MORE_REPORTS("Invoice More: Reports"),
  MORE_SETTINGS("Invoice More: Settings"),
  MORE_SUPPORT("Invoice More: Support"),
  MORE_TRANSACTIONS("Invoice More: Transactions");

  override fun getName(): String = value
}
