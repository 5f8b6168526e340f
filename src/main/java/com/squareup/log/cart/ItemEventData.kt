package com.squareup.log.cart

import com.squareup.configure.item.WorkingItem

/** The shape of an item an interaction added: how many variations and modifier lists it has. */
data class ItemEventData(
  val variationCount: Int,
  val modifierListCount: Int
) {
  companion object {
    @JvmStatic fun getItemEventData(item: WorkingItem): ItemEventData =
      ItemEventData(item.variations.size, item.modifierLists.size)
  }
}
