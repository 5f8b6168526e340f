package com.squareup.invoices.editv2.validation

/**
 * Used as the return type of validator functions to indicate that a given
 * invoice component is either valid, or invalid with an accompanying
 * explanation
 */
sealed class ValidationResult {
  /** Indicates a valid component, requiring no further validation  */
  object Valid : ValidationResult()

  /** Indicates an invalid component, along with an error message */
  sealed class InvalidWithMessage(open val errorMessage: String) : ValidationResult() {
    /** Indicates an invalid [Invoice.payer] object, along with an error message  */
    data class InvalidCustomer(override val errorMessage: String) :
      InvalidWithMessage(errorMessage)

    /** Indicates an invoice that has an invalid amount and associated error message.  */
    data class AmountOutOfRange(override val errorMessage: String) :
      InvalidWithMessage(errorMessage)
  }
}
