/*
 * Sealed set of row models for the payment methods list. The screen's recycler binds one layout
 * for each subclass and uses SpacerRow's explicit id as its stable id.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

/**
 * A single row in the list of payment methods on file.
 */
internal sealed class PaymentMethodsOnFileRow {

  data class PaymentOptionRow(
    val instrumentToken: String?,
    val label: String,
    val isChecked: Boolean,
    val selectedPaymentMethodCallback: (String?) -> Unit
  ) : PaymentMethodsOnFileRow()

  data class InfoRow(val label: CharSequence) :
    PaymentMethodsOnFileRow()

  data class AddCardRow(val label: String, val addCardOnFileCallback: () -> Unit) :
    PaymentMethodsOnFileRow()

  data class SpacerRow(val id: Int) : PaymentMethodsOnFileRow()
}
