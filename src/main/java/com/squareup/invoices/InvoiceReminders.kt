package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance

/**
 * A payment request's reminders made from reminder settings: each keeps its day offset and its
 * message.
 */
fun List<InvoiceReminderConfig>.toInstances(): List<InvoiceReminderInstance> = map { it.toInstance() }

/** A payment request's reminder made from one reminder setting: its day offset and its message. */
fun InvoiceReminderConfig.toInstance(): InvoiceReminderInstance =
  InvoiceReminderInstance.Builder()
    .relative_days(relative_days)
    .custom_message(custom_message)
    .build()

/** Reminder settings made from a payment request's reminders: each keeps its day offset and message. */
fun List<InvoiceReminderInstance>.toConfigs(): List<InvoiceReminderConfig> = map { it.toConfig() }

/** A reminder setting made from one payment request reminder: its day offset and its message. */
fun InvoiceReminderInstance.toConfig(): InvoiceReminderConfig =
  InvoiceReminderConfig.Builder()
    .relative_days(relative_days)
    .custom_message(custom_message)
    .build()
