/*
 * Immutable rendering for the payment amount step. It holds the option rows, selectedOption as an
 * index into optionRows, and the callbacks the view calls on select, save or cancel.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.workflow.pos.legacy.LayerRendering

data class InvoicePaymentAmountScreen(
  val actionBarTitle: String,
  val optionRows: List<PaymentAmountOptionRow>,
  val selectedOption: Int,
  val optionSelected: (Int) -> Unit,
  val saveClicked: () -> Unit,
  val cancelClicked: () -> Unit
) : LayerRendering {
  data class PaymentAmountOptionRow(
    val title: String,
    val value: String?
  )
}
