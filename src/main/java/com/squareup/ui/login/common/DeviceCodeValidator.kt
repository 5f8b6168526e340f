/*
 * Accepts a device code only when it is not blank and its length is in
 * DEVICE_CODE_SUPPORTED_LENGTH.
 */
package com.squareup.ui.login.common

import com.squareup.ui.login.DEVICE_CODE_SUPPORTED_LENGTH
import com.squareup.ui.login.impl.market.R

public object DeviceCodeValidator : Validator(R.string.login_validation_device_code_invalid) {
  override fun isValid(input: String): Boolean {
    return input.isNotBlank() && DEVICE_CODE_SUPPORTED_LENGTH.contains(input.length)
  }
}
