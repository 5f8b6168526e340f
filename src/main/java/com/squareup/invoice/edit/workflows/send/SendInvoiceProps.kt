/*
 * Input to the send flow: the invoice, its edit context, and an optional recurrence rule and
 * relative service date.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.protos.client.invoice.Invoice

data class SendInvoiceProps(
  val invoice: Invoice,
  val editInvoiceContext: EditInvoiceContext,
  val recurrenceRule: RecurrenceRule?,
  val relativeServiceDate: Int?
)
