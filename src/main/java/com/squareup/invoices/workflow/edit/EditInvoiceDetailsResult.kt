package com.squareup.invoices.workflow.edit

/**
 * How the details editor (title, id, message) ended: the saved details, or nothing changed.
 */
sealed class EditInvoiceDetailsResult {
  data class Saved(val invoiceDetailsInfo: EditInvoiceDetailsInfo) : EditInvoiceDetailsResult()

  object Canceled : EditInvoiceDetailsResult()
}
