/*
 * Models a validation outcome: Valid, or one of two failure kinds that each carry an error
 * message.
 */
package com.squareup.estimates.edit

sealed class ValidationResult {
  object Valid : ValidationResult()

  /**
   * Code can read errorMessage from any failure here without checking which kind it is.
   */
  sealed class InvalidWithMessage(
    open val errorMessage: String
  ) : ValidationResult() {

    data class InvalidCustomer(
      override val errorMessage: String
    ) : InvalidWithMessage(errorMessage)

    data class AmountOutOfRange(
      override val errorMessage: String
    ) : InvalidWithMessage(errorMessage)
  }
}
