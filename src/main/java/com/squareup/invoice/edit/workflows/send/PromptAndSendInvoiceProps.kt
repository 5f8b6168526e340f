/*
 * Props for the prompt-and-send workflow: the send props plus the numbers blocked from SMS, which
 * are checked against the payer's phone.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.protos.client.invoice.Invoice

data class PromptAndSendInvoiceProps(
  val blockedSmsRecipients: List<String>,
  val invoice: Invoice,
  val editInvoiceContext: EditInvoiceContext,
  val recurrenceRule: RecurrenceRule?,
  val relativeServiceDate: Int?
)
