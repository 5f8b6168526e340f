/*
 * Binds the help text row for the empty state. On every bind it builds text from a string pattern
 * with a clickable learn more link, which carries the learn more URL and the help link color. A
 * tap on the link goes to the row's onLinkClicked. The binder takes the index and an untyped item,
 * so the row type is checked by casting.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsCreateButtonHelpText
import com.squareup.noho.NohoLabel
import com.squareup.ui.LinkSpan
import com.squareup.common.strings.R as stringsR
import com.squareup.items.editoption.R as editOptionR
import com.squareup.noho.R as nohoR

internal class NoOptionsCreateButtonHelpTextBinder(
  private val creator: StandardRowSpec.Creator<SelectOptionsRow, NoOptionsCreateButtonHelpText,
  NohoLabel>,
  private val context: Context
) : (Int, Any) -> Unit {
  override operator fun invoke(
    index: Int,
    item: Any
  ) {
    // The cast throws if this binder gets any other row type; after it, item is smart-cast for use
    // in the click lambda.
    item as NoOptionsCreateButtonHelpText
    // The "learn_more" key names the spot in the pattern where the clickable learn more text goes.
    // The text is rebuilt on every bind, so a recycled label always links to the current row's
    // callback.
    creator.view.text = LinkSpan.Builder(context)
        .pattern(
            R.string.select_options_null_state_create_button_hint,
            "learn_more"
        )
        .url(editOptionR.string.item_options_learn_more_url)
        .clickableText(stringsR.string.learn_more)
        .linkColor(nohoR.color.noho_text_help_link)
        .onClick {
          item.onLinkClicked.invoke()
        }
        .asCharSequence()
  }
}
