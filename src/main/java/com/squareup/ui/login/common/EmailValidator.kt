/*
 * Checks emails with Emails.isValid after trimming, so leading or trailing spaces alone never
 * cause rejection.
 */
package com.squareup.ui.login.common

import com.squareup.text.Emails
import com.squareup.ui.login.impl.market.R

public object EmailValidator : Validator(R.string.login_validation_email_invalid) {
  override fun isValid(input: String) = Emails.isValid(input.trim())
}
