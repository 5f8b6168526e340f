package com.squareup.ui.login.common

import com.squareup.ui.login.impl.market.R

/**
 * Validates that a password is at least 8 characters long.
 */
object PasswordValidator : Validator(R.string.login_validation_password_invalid) {
  override fun isValid(input: String): Boolean {
    // Length counts UTF-16 chars, so a surrogate pair such as an emoji counts as two.
    return input.length >= 8
  }
}
