/*
 * Builds a horizontal box that shows one message on a background drawable, with equal padding on
 * all four sides, filling its parent's width and wrapping its content's height. The info_box
 * layout is inflated into this view during init, and the message property reads and writes the
 * text of the label found in that layout.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

internal class InfoBoxView constructor(
  context: Context
) : LinearLayout(context) {
  var message: CharSequence
    get() = messageView.text
    set(value) {
      messageView.text = value
    }

  private val messageView: NohoLabel

  init {
    orientation = HORIZONTAL
    inflate(context, R.layout.info_box, this)
    background = resources.getDrawable(R.drawable.info_box_background)

    val padding = resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_20)
    setPadding(padding, padding, padding, padding)

    layoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Must come after inflate, since the label exists only once info_box has been added to this
    // view; the message property depends on it.
    messageView = Views.findById(this, R.id.message)
  }
}
