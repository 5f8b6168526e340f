package com.squareup.invoices.workflow.edit

import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings

/**
 * The reminders being edited, the defaults they can be reset to, the merchant's reminder settings,
 * and whether they belong to one request of a payment schedule rather than to the whole invoice.
 */
data class AutomaticRemindersProps(
  val remindersListInfo: InvoiceRemindersListInfo,
  val defaultList: InvoiceRemindersListInfo,
  val reminderSettings: InvoiceAutomaticReminderSettings,
  val isPaymentRequestInSchedule: Boolean = false
)
