/*
 * Row kinds a selection list can show: headers by text id, categories with counts, one all-items
 * row and items.
 */
package com.squareup.rulebasedtaxes.list.select

sealed class Row {
  data class Header(val textId: Int) : Row()
  /**
   * Count defaults to zero when not supplied.
   */
  data class Category(
    val categoryId: String,
    val categoryName: String,
    val count: Int = 0
  ) :
      Row()

  object AllItems : Row()
  data class Item(
    val itemId: String,
    val categoryId: String,
    val itemName: String,
    val categoryName: String,
    val color: String
  ) : Row()
}
