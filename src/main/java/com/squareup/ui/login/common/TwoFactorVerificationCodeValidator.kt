/*
 * Accepts any non-empty verification code; its length and characters are not checked.
 */
package com.squareup.ui.login.common

import com.squareup.ui.login.impl.market.R

object TwoFactorVerificationCodeValidator :
  Validator(R.string.login_validation_two_factor_verification_code_invalid) {
  override fun isValid(input: String): Boolean {
    return input.isNotEmpty()
  }
}
