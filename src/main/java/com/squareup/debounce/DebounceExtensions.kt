package com.squareup.debounce

import android.view.View

/** A [DebouncedOnClickListener] that runs [block]. */
fun debounce(block: (View) -> Unit): DebouncedOnClickListener =
  object : DebouncedOnClickListener() {
    override fun doClick(view: View) = block(view)
  }

/** Sets a debounced click listener that runs [block]. */
fun View.onClickDebounced(block: (View) -> Unit) {
  setOnClickListener(debounce(block))
}
