/*
 * Creates the empty-state message row: a NohoMessageView with an items illustration and a fixed
 * title. All of it is set once, at creation, with no bind step, so every shown instance looks the
 * same.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.view.ViewGroup
import com.squareup.cycler.StandardRowSpec
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoOptionsMessage
import com.squareup.noho.NohoMessageView
import com.squareup.noho.R as nohoR
import com.squareup.vectoricons.R as vectorR

internal object NoOptionsMessageCreator :
  ((
    StandardRowSpec.Creator<SelectOptionsRow, NoOptionsMessage, NohoMessageView>,
    Context
  ) -> Unit) {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionsRow, NoOptionsMessage, NohoMessageView>,
    context: Context
  ) {
    creator.view = NohoMessageView(context).apply {
      setDrawable(vectorR.drawable.ui_items_80)
      setTitle(R.string.select_options_null_state_content)
      // Keeps the view's own left and right padding and sets large spacing only at the top and
      // bottom.
      setPadding(
        paddingLeft,
        context.resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_large),
        paddingRight,
        context.resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_large)
      )
      // The view spans the parent's width and wraps its content's height, and a large top margin
      // pushes it down from whatever sits above it. The margin applies only if the parent honors
      // MarginLayoutParams.
      layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        setMargins(
          0,
          context.resources.getDimensionPixelSize(nohoR.dimen.noho_spacing_large),
          0,
          0
        )
      }
    }
  }
}
