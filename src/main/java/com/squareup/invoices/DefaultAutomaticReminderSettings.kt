package com.squareup.invoices

import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings

/** How many automatic reminders an invoice may carry while the server has sent no limit. */
private const val DEFAULT_AUTOMATIC_REMINDER_COUNT_LIMIT = 5

/** How long a reminder's own message may be while the server has sent no limit. */
private const val DEFAULT_CUSTOM_MESSAGE_CHAR_LIMIT = 1000

/**
 * The automatic reminder settings used while the unit's metadata carries none: the limits above
 * and no reminders set up by default.
 */
fun defaultAutomaticReminderSettings(): InvoiceAutomaticReminderSettings =
  InvoiceAutomaticReminderSettings.Builder()
      .automatic_reminder_count_limit(DEFAULT_AUTOMATIC_REMINDER_COUNT_LIMIT)
      .custom_message_char_limit(DEFAULT_CUSTOM_MESSAGE_CHAR_LIMIT)
      .default_reminder(emptyList())
      .build()
