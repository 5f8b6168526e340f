package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

/**
 * Run once on a top-row value label's view: taps on it go to [RowTopValueClickListener], which
 * calls [rowTopValueClick] (nothing when it is null).
 */
internal class RowTopValueClickSetup(
  private val rowTopValueClick: (() -> Unit)?
) : (TextView) -> Unit {
  override fun invoke(view: TextView) {
    view.setOnClickListener(RowTopValueClickListener(rowTopValueClick))
  }
}
