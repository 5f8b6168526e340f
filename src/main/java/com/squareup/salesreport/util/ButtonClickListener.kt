/*
 * Adapts a View lambda into a DebouncedOnClickListener by forwarding each doClick call to it.
 */
package com.squareup.salesreport.util

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

internal class ButtonClickListener(private val listener: (View) -> Unit) :
  DebouncedOnClickListener() {
  override fun doClick(view: View) = listener(view)
}
