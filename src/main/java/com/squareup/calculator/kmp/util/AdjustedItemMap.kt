package com.squareup.calculator.kmp.util

import com.squareup.calculator.kmp.AdjustedItem
import com.squareup.calculator.kmp.order.Item

/**
 * A map that lazily creates an [AdjustedItem] if one has not yet been created for the given
 * [Item].
 */
internal class AdjustedItemMap(
  private val map: MutableMap<Item, AdjustedItem> = mutableMapOf(),
) : MutableMap<Item, AdjustedItem> by map {

  /**
   * Never returns null. A missing key gets a new AdjustedItem that is stored, so later lookups
   * return that same instance.
   */
  override fun get(key: Item): AdjustedItem {
    return if (key in map) {
      map[key]!!
    } else {
      AdjustedItem(key).also { map[key] = it }
    }
  }
}
