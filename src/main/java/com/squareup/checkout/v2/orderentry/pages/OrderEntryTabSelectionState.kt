package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.data.pages.model.OrderEntryTab

/** Which order entry tab is chosen: none, one being selected, or one whose selection is done. */
sealed class OrderEntryTabSelection {
  object NoTabSelection : OrderEntryTabSelection()

  data class SelectingTab(val tab: OrderEntryTab) : OrderEntryTabSelection()

  data class TabIsSelected(val tab: OrderEntryTab) : OrderEntryTabSelection()
}
