package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance

/**
 * A payment request's reminders made from reminder settings: each keeps its day offset and its
 * message.
 */
fun List<InvoiceReminderConfig>.toInstances(): List<InvoiceReminderInstance> = map { config ->
  InvoiceReminderInstance.Builder()
    .relative_days(config.relative_days)
    .custom_message(config.custom_message)
    .build()
}
