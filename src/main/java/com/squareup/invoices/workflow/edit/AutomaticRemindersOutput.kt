package com.squareup.invoices.workflow.edit

/**
 * The reminders saved; isConfig tells reminder configs (of an unsent invoice) from the instances of
 * a sent one.
 */
data class AutomaticRemindersOutput(
  val reminders: List<InvoiceReminder>,
  val isConfig: Boolean
)
