package com.squareup.ui.login.common

/**
 * A validator is used to verify whether or not a particular form is valid.
 *
 * @param[errorResourceString] - The string resource used on invalid input.
 */
abstract class Validator(val errorResourceString: Int) {
  /**
   * Returns whether or not the input is valid given the type
   * of validator.
   */
  abstract fun isValid(input: String): Boolean
}
