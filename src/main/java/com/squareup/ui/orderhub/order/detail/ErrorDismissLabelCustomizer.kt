/*
 * Attaches a debounced dismiss click listener for the given error to the label's TextView.
 */
package com.squareup.ui.orderhub.order.detail

import android.widget.TextView

internal class ErrorDismissLabelCustomizer(private val error: OrderDetailError) :
    Function1<TextView, Unit> {

  override fun invoke(customOnce: TextView) {
    customOnce.setOnClickListener(ErrorDismissClickListener(error))
  }
}
