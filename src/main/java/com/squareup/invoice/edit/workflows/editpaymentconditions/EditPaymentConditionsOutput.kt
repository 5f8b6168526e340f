/*
 * Ends payment condition editing: Cancel, or Save with the new text, which may be null.
 */
package com.squareup.invoice.edit.workflows.editpaymentconditions

sealed class EditPaymentConditionsOutput {
  object Cancel : EditPaymentConditionsOutput()
  data class Save(val paymentConditions: String?) : EditPaymentConditionsOutput()
}
