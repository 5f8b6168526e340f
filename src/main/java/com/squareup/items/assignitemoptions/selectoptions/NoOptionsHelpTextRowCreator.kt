/*
 * Builds the view for the help-text row shown when there are no options. It creates a centered
 * gray body label with spacing above and below, and then registers a binder that fills in the
 * item's text.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsCreateButtonHelpText
import com.squareup.noho.NohoLabel

internal object NoOptionsHelpTextRowCreator : (
    StandardRowSpec.Creator<
        SelectOptionsRow,
        NoOptionsCreateButtonHelpText,
        NohoLabel
        >,
    Context
    ) -> Unit {
  override fun invoke(
    holder: StandardRowSpec.Creator<
        SelectOptionsRow,
        NoOptionsCreateButtonHelpText,
        NohoLabel
        >,
    context: Context
  ) {
    // The style type is applied first, so the color, gravity and padding set after it take effect
    // over that style.
    holder.view = NohoLabel(context)
        .apply { apply(NohoLabel.Type.BODY_2) }
        .apply {
          setTextColor(context.resources.getColor(com.squareup.marin.R.color.marin_medium_gray))
          gravity = Gravity.CENTER_HORIZONTAL
          // Sets vertical padding only, with helper-text spacing on top and large spacing on the
          // bottom.
          setPadding(
              0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_before_helper_text),
              0,
              context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_spacing_large)
          )

          // Without a link movement method, links in the bound text would show but would not
          // respond to taps.
          movementMethod = LinkMovementMethod.getInstance()
        }

    // The binder is registered after the view is assigned, so binding always has a label to write
    // into.
    holder.bind(NoOptionsCreateButtonHelpTextBinder(holder, context))
  }
}
