package com.squareup.invoices.workflow.edit.paymentrequest

/**
 * Whether payment reminders can be sent: they need the payer's email, and SMS delivery sends none.
 */
enum class ReminderState {
  ENABLED,
  DISABLED_NO_EMAIL,
  DISABLED_SMS
}
