/*
 * Tap names for each bottom-navigation destination plus the creation button; getName hands the
 * analytics layer the string each constant carries, which becomes the reported name.
 */
package com.squareup.invoices.navigation.analytics

import com.squareup.analytics.EventNamedTap

enum class BottomNavTapName(private val value: String) : EventNamedTap {
  NAVIGATION_CREATION("Invoice Navigation: Creation"),
  NAVIGATION_CUSTOMERS("Invoice Navigation: Customers"),
  NAVIGATION_HOME("Invoice Navigation: Home"),
  NAVIGATION_INVOICES("Invoice Navigation: Invoices"),
  NAVIGATION_ITEMS("Invoice Navigation: Items"),
  NAVIGATION_ESTIMATES("Invoice Navigation: Estimates"),
  NAVIGATION_MORE("Invoice Navigation: More");

  override fun getName() = value
}
