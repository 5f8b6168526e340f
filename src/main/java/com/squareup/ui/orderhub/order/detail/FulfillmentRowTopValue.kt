/*
 * Attaches a click listener that runs rowTopValueClick when the TextView is tapped.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

internal class FulfillmentRowTopValue(
  private val rowTopValueClick: () -> Unit
) : (TextView) -> Unit {
  override fun invoke(customOnce: TextView) {
    customOnce.setOnClickListener(RowTopValueClickListener(rowTopValueClick))
  }
}
