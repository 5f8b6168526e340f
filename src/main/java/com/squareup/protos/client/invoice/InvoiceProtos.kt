package com.squareup.protos.client.invoice

import com.squareup.protos.client.inv_template.InvoiceTemplate

/** True when the contact has an email address to send to. */
fun InvoiceContact.hasEmail(): Boolean = !buyer_email.isNullOrBlank()

/** The reminders a template sets on its balance (remainder) request; none when it has no such request. */
fun InvoiceTemplate.getDefaultReminders(): List<InvoiceReminderConfig> =
  payment_requests.lastOrNull { it.amount_type == PaymentRequest.AmountType.REMAINDER }
    ?.reminders
    .orEmpty()

/** The default reminders of the default template among these; none when no template is the default. */
fun List<InvoiceTemplate>.getDefaultReminders(): List<InvoiceReminderConfig> =
  firstOrNull { it.is_default == true }?.getDefaultReminders().orEmpty()
