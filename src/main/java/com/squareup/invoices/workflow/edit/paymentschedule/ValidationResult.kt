package com.squareup.invoices.workflow.edit.paymentschedule

/**
 * Outcome of validating a payment schedule.
 */
sealed class ValidationResult {
  object Success : ValidationResult()
  /**
   * Title and body describe why the schedule failed validation.
   */
  data class Error(
    val title: String,
    val body: String
  ) : ValidationResult()
}
