/*
 * Binds a help-text row's item to the label that its row creator made, by copying the item's text
 * onto the holder's view.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsCreateButtonHelpText
import com.squareup.noho.NohoLabel

internal class NoOptionsHelpTextBind(
  private val holder: StandardRowSpec.Creator<
      SelectOptionsRow,
      NoOptionsCreateButtonHelpText,
      NohoLabel
      >,
  private val context: Context
) : (Int, NoOptionsCreateButtonHelpText) -> Unit {
  override fun invoke(
    index: Int,
    item: NoOptionsCreateButtonHelpText
  ) {
    // The view is reused across rows, so the text is set on every bind rather than once at
    // creation.
    holder.view.text = item.text
  }
}
