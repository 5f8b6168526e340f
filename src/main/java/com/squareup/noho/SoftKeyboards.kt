package com.squareup.noho

import android.view.View
import com.squareup.util.Views

/** Hides the soft keyboard when this view loses focus. */
fun View.hideSoftKeyboardOnFocusLost() {
  setOnFocusChangeListener { view, hasFocus ->
    if (!hasFocus) Views.hideSoftKeyboard(view)
  }
}
