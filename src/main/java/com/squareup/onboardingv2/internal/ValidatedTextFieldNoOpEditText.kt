package com.squareup.onboardingv2.internal

import android.widget.EditText

/**
 * No-op block for the text field's [EditText].
 */
internal object ValidatedTextFieldNoOpEditText : Function1<EditText, Unit> {
  /**
   * Stateless singleton that leaves the EditText unchanged, so one instance can be shared.
   */
  override fun invoke(editText: EditText) {
    // Deliberately left empty
  }
}
