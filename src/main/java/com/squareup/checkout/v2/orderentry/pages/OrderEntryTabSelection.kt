/*
 * Helpers read or replace the tab inside an OrderEntryTabSelection and keep its state,
 * SelectingTab or TabIsSelected. actualTab returns the tab, or null for NoTabSelection. withTab
 * swaps the tab. disableIf passes the tab to a predicate and, on a match, calls the private
 * withDisabledTab, which requires a non-null actualTab.
 */
package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.data.pages.model.OrderEntryTab

fun OrderEntryTabSelection.actualTab(): OrderEntryTab? =
  when (this) {
    OrderEntryTabSelection.NoTabSelection -> null
    is OrderEntryTabSelection.SelectingTab -> tab
    is OrderEntryTabSelection.TabIsSelected -> tab
  }

fun OrderEntryTabSelection.withTab(tab: OrderEntryTab?): OrderEntryTabSelection =
  if (tab != null) {
    when (this) {
      // NoTabSelection and SelectingTab both become SelectingTab, so a new tab never goes straight
      // to TabIsSelected.
      OrderEntryTabSelection.NoTabSelection,
      is OrderEntryTabSelection.SelectingTab -> OrderEntryTabSelection.SelectingTab(tab)
      is OrderEntryTabSelection.TabIsSelected -> OrderEntryTabSelection.TabIsSelected(tab)
    }
  } else {
    OrderEntryTabSelection.NoTabSelection
  }

/**
 * With no tab, or when the predicate returns false, the selection comes back unchanged.
 */
fun OrderEntryTabSelection.disableIf(predicate: (OrderEntryTab) -> Boolean): OrderEntryTabSelection =
  actualTab()?.run {
    if (predicate(this)) {
      withDisabledTab()
    } else {
      this@disableIf
    }
  } ?: this

private fun OrderEntryTabSelection.withDisabledTab(): OrderEntryTabSelection {
  val enabledTab = requireNotNull(actualTab()) {
    "$this has no tab to disable"
  }
  val disabledTab = when (enabledTab) {
    is OrderEntryTab.CustomTab -> enabledTab.copy(isEnabled = false)
    is OrderEntryTab.Keypad -> enabledTab.copy(isEnabled = false)
    is OrderEntryTab.Library -> enabledTab.copy(isEnabled = false)
    is OrderEntryTab.Favorite -> enabledTab.copy(isEnabled = false)
  }
  return when (this) {
    is OrderEntryTabSelection.SelectingTab -> OrderEntryTabSelection.SelectingTab(disabledTab)
    is OrderEntryTabSelection.TabIsSelected -> OrderEntryTabSelection.TabIsSelected(disabledTab)
    is OrderEntryTabSelection.NoTabSelection -> error("We should never get here due to actualTab() check above.")
  }
}
