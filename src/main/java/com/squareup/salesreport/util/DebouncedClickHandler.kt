/*
 * Builds an anonymous DebouncedOnClickListener whose doClick passes the clicked view straight to
 * the given lambda.
 */
package com.squareup.salesreport.util

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

fun DebouncedClickHandler(clickHandler: (View) -> Unit): DebouncedOnClickListener {
  return object : DebouncedOnClickListener() {
    override fun doClick(view: View) = clickHandler(view)
  }
}
