/*
 * Draws a full-width horizontal line in the invoices divider color, with its height read from a
 * dimension resource.
 */
package com.squareup.features.invoices.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * A broken out "divider" view for usage in Invoices.
 */
internal open class InvoicesDivider constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  init {
    setBackgroundColor(ContextCompat.getColor(context, R.color.invoices_divider))
    // This runs before a subclass's init, so IndentedInvoicesDivider can copy these params into
    // margin params and keep the same width and height.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        resources.getDimensionPixelSize(R.dimen.v2_divider_height)
    )
  }
}
