/*
 * Handles a debounced click on the error dismiss label by calling the error's onDismiss callback.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

internal class ErrorDismissClickListener(private val error: OrderDetailError) :
    DebouncedOnClickListener() {

  override fun doClick(v: View) {
    val label = v as TextView
    // The cast throws for errors that are not Yes; ErrorBannerRow only adds the label for Yes
    // errors.
    val yesDismissable = error.dismissable as OrderDetailError.Dismissable.Yes
    yesDismissable.onDismiss.invoke()
  }
}
