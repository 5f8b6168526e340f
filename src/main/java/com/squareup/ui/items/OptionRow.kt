/*
 * Binds one item option to a list row. The label shows the option's name, with the display name
 * added in parentheses when it differs. The value shows how many values the option has, and the
 * row gets a disclosure arrow and a single-line label cut off at the end.
 */
package com.squareup.ui.items

import android.text.TextUtils
import com.squareup.itemsapplet.impl.R
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineLabel
import com.squareup.phrase.Phrase
import com.squareup.util.Res

internal data class OptionRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  val option: DetailSearchableObject.Option
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow(screen, res, option) {

  override fun configureRow(row: NohoRow) {
    with(row) {
      // Name "Size" with display name "Sz" gives "Size (Sz)"; an empty display name or one equal
      // to the name gives just "Size".
      row.label = if (option.option.displayName.isEmpty() ||
          option.option.name == option.option.displayName
      ) {
        option.option.name
      } else {
        "${option.option.name} (${option.option.displayName})"
      }
      // Exactly one value picks the singular string; zero or two or more pick the plural, and
      // option_count is filled with the count.
      row.value = Phrase.from(
          if (option.option.getAllValues().size == 1) {
            res.getString(
                R.string.singular_item_option_list_row_value
            )
          } else {
            res.getString(R.string.plural_item_option_list_row_value)
          }
      )
          .put(
              "option_count", option.option.getAllValues().size
          )
          .format()
      accessory = AccessoryType.DISCLOSURE
      singleLineLabel(TextUtils.TruncateAt.END)
    }
  }
}
