package com.squareup.features.invoices.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * A subclass of [InvoicesDivider] but is indented.
 */
internal class IndentedInvoicesDivider constructor(
  context: Context,
  attrs: AttributeSet? = null
) : InvoicesDivider(context, attrs) {
  /**
   * This runs after the InvoicesDivider init, so copying its layoutParams keeps the full width and
   * divider height.
   */
  init {
    // Indent the divider by the row start margin on the left side.
    layoutParams = ViewGroup.MarginLayoutParams(layoutParams).apply {
      setMargins(
          resources.getDimensionPixelSize(R.dimen.v2_indented_row_margin_start),
          0,
          0,
          0
      )
    }
  }
}
