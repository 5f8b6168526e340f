/*
 * Summarizes a WorkingItem for cart logging as its variation and modifier-list counts.
 */
@file:JvmName("ItemEventData")

package com.squareup.ui.main

import com.squareup.configure.item.WorkingItem
import com.squareup.log.cart.ItemEventData

fun WorkingItem.getItemEventData(): ItemEventData {
  return ItemEventData(
          variations.size, modifierLists.size
  )
}
