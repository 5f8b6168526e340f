/*
 * Accepts any non-empty phone number; its format, length and digits are not checked.
 */
package com.squareup.ui.login.common

import com.squareup.ui.login.impl.market.R

object PhoneNumberValidator : Validator(R.string.login_validation_phone_number_invalid) {
  override fun isValid(input: String): Boolean {
    return input.isNotEmpty()
  }
}
