/*
 * Shows a clickable x icon at the end of a NohoEditRow that runs the supplied callback when
 * tapped.
 */
package com.squareup.items.editoption.ui

import android.content.Context
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.phrase.Phrase
import com.squareup.vectoricons.R
import com.squareup.items.editoption.impl.R as ImplR
import com.squareup.noho.R as NohoR

class DeleteIconPlugin(
  val context: Context,
  val onClickHandler: () -> Unit
) : IconPlugin(
  context,
  NohoEditRow.Side.END,
  R.drawable.icon_x,
  NohoR.dimen.noho_edit_default_margin
) {

  override val isClickable: Boolean
    get() = true

  /**
   * Puts the row's edit description into the option_value placeholder, so talkback names the value
   * that the icon deletes.
   */
  override fun description(editDescription: CharSequence): String = Phrase
      .from(context, ImplR.string.edit_option_screen_delete_option_value_talkback_description)
      .put("option_value", editDescription)
      .format().toString()

  override fun onClick(): Boolean {
    onClickHandler()
    return false
  }
}
