/*
 * Sets autofill hints on an EditText only when the device's autofill service is enabled.
 */
package com.squareup.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText

const val AUTOFILL_HINT_TFA_APP_OTP = "tfaAppOTPCode"

fun EditText.maybeSetAutofillHints(vararg autofillHints: String) {
  if (context.isAutofillAvailable()) {
    // Marks the field itself for autofill while excluding its descendants.
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES_EXCLUDE_DESCENDANTS
    setAutofillHints(*autofillHints)
  }
}

/**
 * AutofillManager exists only from API 26; a missing service also counts as unavailable.
 */
private fun Context.isAutofillAvailable(): Boolean = if (Build.VERSION.SDK_INT >= 26) {
  getSystemService(AutofillManager::class.java)?.isEnabled == true
} else {
  false
}
