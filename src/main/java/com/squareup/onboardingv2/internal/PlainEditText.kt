package com.squareup.onboardingv2.internal

import android.widget.EditText

/**
 * Clears the search field's default background.
 */
internal object PlainEditText : (EditText) -> Unit {
  override fun invoke(customOnce: EditText) = with(customOnce) {
    // Setting null removes the default background drawable entirely and puts nothing in its place.
    background = null
  }
}
