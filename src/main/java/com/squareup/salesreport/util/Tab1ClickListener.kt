/*
 * DebouncedOnClickListener that passes each doClick view to the first tab's lambda.
 */
package com.squareup.salesreport.util

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

internal class Tab1ClickListener(private val listener: (View) -> Unit) : DebouncedOnClickListener() {
  override fun doClick(view: View) = listener(view)
}
