/*
 * Puts a filter icon at the end of a NohoEditRow. Its clicks call `onFilter`, and its
 * accessibility text wraps the edit's description in the filter string.
 */
package com.squareup.noho

import android.content.Context
import com.squareup.phrase.Phrase
import com.squareup.vectoricons.R as VectorR

/** A filter button at the end of a [NohoEditRow]: a tap calls [onFilter]. */
public class FilterPlugin(
  context: Context,
  public val onFilter: () -> Unit
) : IconPlugin(
    context,
    NohoEditRow.Side.END,
    VectorR.drawable.market_filter,
    R.dimen.noho_edit_default_margin
) {

  /**
   * Always true, so taps on the icon reach `onClick`.
   */
  override val isClickable: Boolean
    get() = true

  override fun onClick(): Boolean {
    onFilter()
    return false
  }

  override fun description(editDescription: CharSequence): String {
    // Fills the `edit` key of the filter string with the edit's description.
    return Phrase.from(edit, R.string.noho_editrow_plugin_filter)
        .put("edit", editDescription)
        .format()
        .toString()
  }
}
