package com.squareup.ui.internal.utils.debounce

import android.view.View

/** Sets a click listener that runs [block] unless another debounced action ran just before. */
fun View.onClickDebounced(block: (View) -> Unit) {
  setOnClickListener { view -> if (Debouncers.attemptPerform(view)) block(view) }
}
