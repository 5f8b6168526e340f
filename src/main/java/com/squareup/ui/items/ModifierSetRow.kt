/*
 * Fills a row with a modifier set's name and its modifier count, and shows a menu icon except
 * while searching.
 */
package com.squareup.ui.items

import com.squareup.itemsapplet.impl.R
import com.squareup.noho.NohoRow
import com.squareup.phrase.Phrase
import com.squareup.util.Res

internal data class ModifierSetRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  private val modifierSet: DetailSearchableObject.ModifierSet
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow(
    screen, res, modifierSet
) {

  override fun configureRow(row: NohoRow) {
    val item = modifierSet.modifierSet
    row.label = item.name
    // Example: counts 0 and 1 use fixed strings; a count of 3 formats the plural string with
    // modifier_count set to "3".
    row.value = 
        when (item.variationCount) {
          0 -> res.getString(R.string.modifier_count_zero)
          1 -> res.getString(R.string.modifier_count_single)
          else -> Phrase.from(res.getString(R.string.modifier_count_plural))
              .put("modifier_count", item.variationCount.toString())
              .format()
        }
    

    // isSearching is read when the row is configured, so the icon reflects the search state at
    // each bind.
    val icon = if (screen.isSearching) {
      // Hide the icon while searching.
      null
    } else {
      NohoRow.Icon.SimpleIcon(com.squareup.vectoricons.R.drawable.icon_menu_3)
    }
    row.icon = icon
  }
}
