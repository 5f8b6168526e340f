package com.squareup.checkout.v2.data.pages.model

import com.squareup.checkout.v2.data.common.model.BackingId

/** A tab of order entry, the kinds a [CoercedTab] names; a disabled tab shows but can't be used. */
sealed class OrderEntryTab {
  abstract val isEnabled: Boolean

  data class Keypad(override val isEnabled: Boolean = true) : OrderEntryTab()

  data class Library(override val isEnabled: Boolean = true) : OrderEntryTab()

  /** The tab of one favorites page, named by the page's id. */
  data class Favorite(val pageId: BackingId, override val isEnabled: Boolean = true) : OrderEntryTab()

  data class CustomTab(override val isEnabled: Boolean = true) : OrderEntryTab()
}
