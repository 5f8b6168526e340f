package com.squareup.ui.login.common

import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * Validates this String against the given [validator], returning an error text
 * that can be used to populate the state of `MarketTextField` in the event of an error.
 */
internal fun String.validationErrorWith(validator: Validator): TextModel<String>? {
  // Null means valid. A non-null result wraps the validator's error resource and is meant to be
  // set directly as the field's error text.
  return if (!validator.isValid(this)) {
    ResourceString(validator.errorResourceString)
  } else {
    null
  }
}

/**
 * Given a [MarketFieldState], validates it against the given [validator],
 * returning an error text that can be used to populate the state
 * of a `MarketTextField` in the event of an error.
 */
internal fun MarketFieldState.validationErrorWith(validator: Validator) =
  text.validationErrorWith(validator)
