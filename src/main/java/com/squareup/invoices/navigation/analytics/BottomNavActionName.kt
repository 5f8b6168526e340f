/*
 * Action names for creating an invoice, estimate or recurring series from the bottom navigation;
 * getName returns each constant's string.
 */
package com.squareup.invoices.navigation.analytics

import com.squareup.analytics.EventNamedAction

enum class BottomNavActionName(private val value: String) : EventNamedAction {
  NEW_INVOICE("Invoices: New Invoice"),
  NEW_ESTIMATE("Estimates: New Estimate"),
  NEW_RECURRING_SERIES("Invoices: New Recurring Invoice");

  override fun getName() = value
}
