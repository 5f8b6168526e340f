/*
 * List row for one category in a detail searchable list, labelled with the category's name and
 * marked with a disclosure accessory.
 */
package com.squareup.ui.items

import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoRow
import com.squareup.util.Res

internal data class CategoryRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  private val category: DetailSearchableObject.Category
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow(screen, res, category) {
  override fun configureRow(row: NohoRow) {
    row.label = category.category.name
    row.accessory = AccessoryType.DISCLOSURE
  }
}
