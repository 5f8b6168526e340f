package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.protos.client.invoice.AutomaticPaymentSource

sealed class EditPaymentMethodsOnFileOutput {
  /** The instrument chosen to pay automatically (null for none) and its kind. */
  data class SelectedPaymentMethodOnFile(
    val instrumentToken: String?,
    val automaticPaymentSource: AutomaticPaymentSource
  ) : EditPaymentMethodsOnFileOutput()

  object AddCardOnFile : EditPaymentMethodsOnFileOutput()
}
